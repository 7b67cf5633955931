/*
 * TypefaceLoader variant that builds a Typeface by reflectively calling
 * Typeface.createFromFamiliesWithDefault with a one-element array of the family object.
 * findCreateMethod looks up that method for a given element type and makes it accessible;
 * createTypeface relies on the inherited elementType and createMethod, wraps the object in an
 * array and invokes the method statically.
 */
package unnamed;

import android.graphics.Typeface;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class FontFamilyLoader extends TypefaceLoader {

    @Override
    protected Typeface createTypeface(Object createObject) {
        // reflective call: Typeface.createFromFamiliesWithDefault(elementType[], String, int, int)
        try {
            final Object familyArray = Array.newInstance(elementType, 1);
            Array.set(familyArray, 0, createObject);
            // The receiver is null because the method is static; reflection failures are rethrown
            // unchecked.
            return (Typeface) createMethod.invoke(null, familyArray, "sans-serif", -1, -1);
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    protected Method findCreateMethod(Class<?> elementType) throws NoSuchMethodException {
        Class<Typeface> clazz = Typeface.class;
        // An array is built only to get its class for the parameter lookup.
        final Object array = Array.newInstance(elementType, 1);
        Method method = clazz.getDeclaredMethod(
                "createFromFamiliesWithDefault",
                array.getClass(), String.class, int.class, int.class);
        method.setAccessible(true);
        return method;
    }
}
