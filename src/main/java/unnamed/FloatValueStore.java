/*
 * Stores float values by key object, attribute name and index, with arrays that grow on demand.
 * get returns NaN for any missing key, attribute or index.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;

public class FloatValueStore {
    /**
     * Outer key is the object, inner key the attribute name, and each array slot is one dimension.
     */
    HashMap<Object, HashMap<String, float[]>> values = new HashMap<>();

    /**
     * Returns the value stored for the object, attribute and index, or NaN if there is none.
     */
    public float get(Object view, String attribute, int dimension) {
        if (values.containsKey(view)) {
            HashMap<String, float[]> attributes = values.get(view);
            if (attributes == null) {
                return Float.NaN;
            }
            if (!attributes.containsKey(attribute)) {
                return Float.NaN;
            } else {
                float[] floats = attributes.get(attribute);
                if (floats == null) {
                    return Float.NaN;
                }
                // The index must not be negative; negative indices throw.
                if (floats.length > dimension) {
                    return floats[dimension];
                } else {
                    return Float.NaN;
                }
            }
        } else {
            return Float.NaN;
        }

    }

    /**
     * Stores a value at the given index, growing the attribute's array as needed.
     */
    public void put(Object view, String attribute, int dimension, float value) {
        if (!values.containsKey(view)) {
            HashMap<String, float[]> attrs = new HashMap<>();
            // The new array is just large enough to hold this index, so lower slots start at 0.
            float[] v = new float[dimension + 1];
            v[dimension] = value;
            attrs.put(attribute, v);
            values.put(view, attrs);
        } else {
            HashMap<String, float[]> attrs = values.get(view);
            if (attrs == null) {
                // A null attribute map is replaced and, because it is new, takes the branch that
                // stores it back.
                attrs = new HashMap<>();
            }
            if (!attrs.containsKey(attribute)) {
                float[] v = new float[dimension + 1];
                v[dimension] = value;
                attrs.put(attribute, v);
                values.put(view, attrs);
            } else {
                float[] v = attrs.get(attribute);
                if (v == null) {
                    v = new float[0];
                }
                if (v.length <= dimension) {
                    // Arrays.copyOf pads with zeros: with [a] stored, putting at index 2 gives [a,
                    // 0, value], so get at index 1 returns 0, not NaN.
                    v = Arrays.copyOf(v, dimension + 1);
                }
                v[dimension] = value;
                attrs.put(attribute, v);
            }
        }
    }
}
