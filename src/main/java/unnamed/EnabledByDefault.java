/*
 * Annotation kept at runtime so reflection can read it on methods, constructors or fields; value
 * is true when it is not given.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR, ElementType.FIELD})
public @interface EnabledByDefault {
    boolean value() default true;
}
