// Stand-in for Firebase Performance Monitoring (firebase-perf, not served by Maven Central): the
// annotation that marks a method to be traced. Without the Gradle plugin that weaves traces in, it
// only marks the method.
package com.google.firebase.perf.metrics;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a method whose runs should be traced under the given name. */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface AddTrace {
    String name();

    boolean enabled() default true;
}
