/*
 * A member filter whose match always returns true for any field and method, shared through the
 * single static instance.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class AcceptAllFilter implements MemberFilter {
   public static final AcceptAllFilter instance = new AcceptAllFilter();
   
   @Override
   public boolean matches(Field field, Method method) {
      return true;
   }
}
