/*
 * Key-value store backed by one org.json JSONObject, implementing LiveDataHolder. Puts go through
 * putValue, which unwraps wrapper types before storing and returns false instead of throwing.
 * Reads go through getValue, which unwraps the stored value before ValueUtils converts it or falls
 * back to a default. Most methods synchronize on the instance; equals compares serialized copies,
 * and mergeInPlace and diff read the other holder's JSONObject before comparing or writing.
 * Serialization goes through the New Relic JSONObjectInstrumentation toString.
 */
package unnamed;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

@Instrumented
public final class JsonStorage implements LiveDataHolder {
    private final JSONObject json;

    private JsonStorage(JSONObject json) {
        this.json = json;
    }

    public static LiveDataHolder empty() {
        return new JsonStorage(new JSONObject());
    }

    public static LiveDataHolder parseLenient(String json) {
        return parse(json, true);
    }

    /**
     * Any parse failure, such as malformed text, yields an empty storage when lenient and null
     * otherwise.
     */
    public static LiveDataHolder parse(String json, boolean lenient) {
        try {
            return new JsonStorage(new JSONObject(json));
        } catch (Exception e) {
            return lenient ? new JsonStorage(new JSONObject()) : null;
        }
    }

    public static LiveDataHolder wrap(JSONObject obj) {
        return new JsonStorage(obj);
    }

    /**
     * Returns false when JSONObject rejects the entry, for example a non-finite number, so callers
     * learn of a failure only through the result.
     */
    private boolean putValue(String key, Object value) {
        try {
            json.put(key, ValueUtils.unwrapJsonWrapper(value));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private Object getValue(String key) {
        // A missing key reads as null without reaching unwrapJson.
        final Object val = json.opt(key);
        if (val == null) return null;
        return ValueUtils.unwrapJson(val);
    }

    public synchronized boolean valueEquals(String key, Object value) {
        final Object original = getValue(key);

        // When the comparand is a DataModel, the stored value is wrapped with JsonValue.of so both
        // sides have the same form before ValueUtils compares them.
        return ValueUtils.valuesEqual(
                value,
                value instanceof DataModel ? JsonValue.of(original) : original
        );
    }

    @Override
    public synchronized boolean putString(String key, String value) {
        return putValue(key, value);
    }

    @Override
    public synchronized int length() {
        return json.length();
    }

    @Override
    public synchronized boolean hasKey(String key) {
        return json.has(key);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || JsonStorage.class != o.getClass()) return false;

        // Both sides are compared as reparsed copies, each taken under its own lock, so neither
        // object stays locked for the whole loop.
        final JsonStorage me = (JsonStorage) copy();
        final JsonStorage other = (JsonStorage) ((JsonStorage) o).copy();

        if (me.length() != other.length()) return false;
        if (me.length() == 0) return true;

        // Each key of this copy must hold a non-null value that the other copy reports equal
        // through valueEquals; with the lengths already equal, only one side is walked.
        for (Iterator<String> iter = me.json.keys(); iter.hasNext(); ) {
            String key = iter.next();
            Object objOne = me.getValue(key);

            if (objOne == null || !other.valueEquals(key, objOne)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public synchronized String asString() {
        try {
            JSONObject json = this.json;
            // Pretty-prints with an indent of two and turns the escaped "\/" that org.json writes
            // back into a plain slash; any failure gives "{}".
            return (!(json instanceof JSONObject) ? json.toString(2) : JSONObjectInstrumentation.toString(json, 2))
                    .replace("\\/", "/");
        } catch (Exception e) {
            return "{}";
        }
    }

    @Override
    public synchronized Boolean optBoolean(String key, Boolean defaultValue) {
        return ValueUtils.toBooleanOrDefault(getValue(key), defaultValue);
    }

    @Override
    public synchronized BooleanValue getArray(String key, boolean lenient) {
        return ValueUtils.toJsonArrayOrEmpty(getValue(key), lenient);
    }

    @Override
    public synchronized boolean putInt(String key, int value) {
        return putValue(key, value);
    }

    @Override
    public synchronized String getString(String key, String defaultValue) {
        return ValueUtils.toStringOrDefault(getValue(key), defaultValue);
    }

    @Override
    public synchronized LiveDataHolder getNode(String key, boolean lenient) {
        return ValueUtils.toJsonObjectOrEmpty(getValue(key), lenient);
    }

    @Override
    public synchronized int hashCode() {
        // The hash comes from the key set only, so it does not depend on key order.
        int h = 0;
        for (Iterator<String> iter = json.keys(); iter.hasNext(); )
            h += iter.next().hashCode();
        return h;
    }

    @Override
    public synchronized Long optLong(String key, Long defaultValue) {
        return ValueUtils.toLongOrDefault(getValue(key), defaultValue);
    }

    @Override
    public synchronized boolean putStore(String key, LiveDataHolder obj) {
        return putValue(key, obj);
    }

    @Override
    public synchronized boolean putBoolean(String key, boolean value) {
        return putValue(key, value);
    }

    @Override
    public synchronized List<String> keys() {
        // A new list is built, so callers can iterate it while the storage changes.
        List<String> list = new ArrayList<>();
        for (Iterator<String> iter = json.keys(); iter.hasNext(); )
            list.add(iter.next());
        return list;
    }

    @Override
    public synchronized Integer optInt(String key, Integer defaultValue) {
        return ValueUtils.toIntegerOrDefault(getValue(key), defaultValue);
    }

    @Override
    public synchronized Double optDouble(String key, Double defaultValue) {
        return ValueUtils.toDoubleOrDefault(getValue(key), defaultValue);
    }

    @Override
    public synchronized boolean putDouble(String key, double value) {
        return putValue(key, value);
    }

    @Override
    public synchronized boolean putLong(String key, long value) {
        return putValue(key, value);
    }

    @Override
    public synchronized boolean remove(String key) {
        return json.remove(key) != null;
    }

    @Override
    public synchronized boolean putArray(String key, BooleanValue value) {
        return putValue(key, value);
    }

    @Override
    public synchronized boolean putNode(String key, DataModel obj) {
        // Stores the model's JSON value form, not the model object itself.
        return putValue(key, obj.toJsonValue());
    }

    @Override
    public synchronized DataModel getModel(String key, boolean lenient) {
        final Object val = getValue(key);
        // A missing key yields null when strict and a JsonValue wrapping null when lenient.
        if (val == null && !lenient) return null;
        return JsonValue.of(val);
    }

    @Override
    public synchronized DataModel toDataModel() {
        return JsonValue.ofJsonObject(this);
    }

    @Override
    public synchronized LiveDataHolder copy() {
        JSONObject json = this.json;
        // Makes a deep copy by serializing and reparsing leniently, so nested objects are not
        // shared with the copy.
        return parseLenient(!(json instanceof JSONObject) ? json.toString() : JSONObjectInstrumentation.toString(json));
    }

    @Override
    public void mergeInPlace(LiveDataHolder other) {
        // Built from the other holder's JSONObject before this instance is locked.
        JsonStorage secondNode = new JsonStorage(other.toJsonObject());
        synchronized (this) {
            for (Iterator<String> iter = secondNode.json.keys(); iter.hasNext(); ) {
                String key = iter.next();
                Object val = secondNode.getValue(key);
                // Keys from other overwrite those here, but null values are skipped, so a merge
                // never removes a key; rejected puts are ignored.
                if (val == null) continue;
                putValue(key, val);
            }
        }
    }

    /** Returns the entries of {@code other} whose values differ from this storage. */
    @Override
    public LiveDataHolder diff(LiveDataHolder other) {
        // Only keys of other are visited, so keys present only here never appear; for example,
        // this {a:1,b:2} against other {a:1,b:3,c:4} gives {b:3,c:4}.
        JsonStorage out = new JsonStorage(new JSONObject());
        JsonStorage secondNode = new JsonStorage(other.toJsonObject());

        for (Iterator<String> iter = secondNode.json.keys(); iter.hasNext(); ) {
            String key = iter.next();
            Object objOne = secondNode.getValue(key);
            if (objOne != null && !valueEquals(key, objOne))
                out.putValue(key, objOne);
        }

        return out;
    }

    @Override
    public synchronized JSONObject toJsonObject() {
        // Returns the backing JSONObject itself rather than a copy, so edits made through it
        // change this storage.
        return json;
    }

    @Override
    public synchronized String toString() {
        JSONObject json = this.json;
        String str = !(json instanceof JSONObject) ? json.toString() : JSONObjectInstrumentation.toString(json);
        // Compact serialization; a null result becomes "{}".
        return str == null ? "{}" : str;
    }
}
