/*
 * Reflection helpers that turn any Throwable into a fallback value. getFieldValue reads a public
 * field, inherited ones included, and returns null on failure. isClassPresent returns false when
 * Class.forName cannot load the name.
 */
package unnamed;

import java.lang.reflect.Field;

public final class ReflectionUtils {
    public static Object getFieldValue(final Class<?> clazz, final String name,
                                       final Object target) {
        try {
            final Field f = clazz.getField(name);
            return f.get(target);
        } catch (final Throwable t) {
            return null;
        }
    }

    public static boolean isClassPresent(final String name) {
        try {
            return !Class.forName(name).getName().isEmpty();
        } catch (final Throwable t) {
            return false;
        }
    }
}
