package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * A predicate over a field and method pair.
 */
public interface MemberFilter {

  /**
   * Decides whether the given field and method are accepted.
   */
  boolean matches(Field f, Method m);
}
