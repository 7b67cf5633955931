/*
 * JsonAdapter that builds plain containers: arrays become ValueList instances and objects become
 * LinkedHashMap instances, so field order follows insertion. Nested lookups return
 * DaggerAppComponent.EMPTY whatever the key.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public class ObjectMapAdapter extends JsonAdapter<AdapterValue> {
    protected ObjectMapAdapter(AdapterFactory adapterFactory) {
        super(adapterFactory);
    }

    /**
     * Casts array to ValueList, so any other container type throws ClassCastException.
     */
    @Override
    public void addElement(Object array, Object v) {
        ((ValueList) array).add(v);
    }

    @Override
    public Object newArray() {
        return new ValueList();
    }

    @Override
    public Object newObject() {
        return new LinkedHashMap<>();
    }

    @Override
    public void putField(Object obj, String name, Object v) {
        ((Map) obj).put(name, v);
    }

    @Override
    public JsonAdapter<AdapterValue> objectAdapter(String key) {
        return DaggerAppComponent.EMPTY;
    }

    @Override
    public JsonAdapter<AdapterValue> arrayAdapter(String key) {
        return DaggerAppComponent.EMPTY;
    }
}
