/*
 * Supplies the callbacks a ValueMapper uses while parsing. Arrays are created as JsonList and
 * objects as JsonMap; add2 appends an element and put2 stores a member by name.
 */
package unnamed;

/** Builds array and object containers for parsed JSON values. */
public class JsonTypeAdapter<T> extends ValueMapper<T> {

    protected JsonTypeAdapter(MapperContext context) {
        super(context);
    }

    @Override
    public void add2(Object array, Object value) {
        ((JsonList) array).add(value);
    }

    @Override
    public Object createArray() {
        return new JsonList();
    }

    @Override
    public Object createObject() {
        return new JsonMap();
    }

    @Override
    public void put2(Object object, String name, Object value) {
        ((JsonMap) object).put(name, value);
    }

    @Override
    public ValueMapper<JsonValue> getArrayAdapter(String key) {
        // The key is ignored, so nested arrays and objects are always mapped by the shared default
        // mapper rather than by this adapter.
        return ValueMappers.DEFAULT;
    }

    @Override
    public ValueMapper<JsonValue> getObjectAdapter(String key) {
        return ValueMappers.DEFAULT;
    }
}
