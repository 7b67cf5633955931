package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Converts field names to their "get" and "is" accessor names.
 */
public class AccessorNames
{
    public final static SkipAnnotatedFilter filter = new SkipAnnotatedFilter();
    
    /**
     * Builds the "getX" accessor name for the given field name.
     */
    public static String toGetterName(String fieldName) {
        // The name must be non-empty: charAt(0) throws on an empty string. Only ASCII a-z is
        // capitalised, so "url" gives "getUrl" and "_x" gives "get_x".
        int len  = fieldName.length();
        char[] chars = new char[len+3];
        chars[0] = 'g'; chars[1] = 'e'; chars[2] = 't';
        char c= fieldName.charAt(0);
        if(c>='a'&&c<='z') {
            // Subtracting 32 maps ASCII lowercase to uppercase, for example 'n' (110) becomes 'N'
            // (78).
            c = (char)(c-32);
        }
        chars[3] = (char)c;
        for(int i = 1;i<len;i++) {
            chars[i+3] = fieldName.charAt(i);
        }
        return new String(chars);
    }

    /**
     * Builds the "isX" accessor name for the given field name.
     */
    public static String toBooleanGetterName(String fieldName){
        // Same rules as toGetterName with a two-letter prefix: "active" gives "isActive". An empty
        // name throws.
        int len  = fieldName.length();
        char[] chars = new char[len+2];
        chars[0] = 'i'; chars[1] = 's';
        char c= fieldName.charAt(0);
        if(c>='a'&&c<='z') {
            c = (char)(c-32);
        }
        chars[2] = (char)c;
        for(int i = 1;i<len;i++) {
            chars[i+2] = fieldName.charAt(i);
        }
        return new String(chars);
    }

    /**
     * Accepts a member unless its method carries a {@link SkipAnnotation} whose value is true.
     */
    public static class SkipAnnotatedFilter implements Plane
    {
        @Override
        public boolean matches(Field mem, Method annotated) {
            // A member with no annotation is accepted. An annotation with value false is also
            // accepted.
            SkipAnnotation aa = annotated.getAnnotation(SkipAnnotation.class);
            return ((aa==null) || !aa.value());
        }
    }
}
