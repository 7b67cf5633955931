/*
 * Wraps one JSON-compatible value as a DataModel and never holds Java null. The factories send
 * null to JSONObject.NULL and send values that JsonValueType.typeOf finds invalid to a private
 * sentinel. parse tries an object, then an array, and otherwise keeps the text as a string. The
 * type is worked out again from the value on every query, and equals, hashCode and toString all
 * branch on it.
 */
package unnamed;

import org.json.JSONObject;

public final class JsonValue implements DataModel {
    public static final Object JSON_NULL = JSONObject.NULL;

    /**
     * A shared sentinel: every invalid JsonValue holds this same object.
     */
    public static final Object INVALID_VALUE = new Object();
    private final Object value;

    private JsonValue(Object v) {
        // Null is refused here, so every factory has to map null to JSON_NULL first.
        if (v == null) {
            throw new IllegalArgumentException("Argument cannot be null");
        }
        value = v;
    }


    public static DataModel ofBoolean(boolean obj) {
        return new JsonValue(obj);
    }

    public static DataModel ofDouble(double obj) {
        return new JsonValue(obj);
    }

    public static DataModel ofInt(int obj) {
        return new JsonValue(obj);
    }

    public static DataModel ofJsonArray(BooleanValue obj) {
        return new JsonValue(obj);
    }

    public static DataModel ofJsonObject(LiveDataHolder o) {
        return new JsonValue(o);
    }

    public static DataModel ofLong(long obj) {
        return new JsonValue(obj);
    }

    public static DataModel ofNull() {
        return new JsonValue(JSON_NULL);
    }

    /**
     * Classifies before wrapping. A null argument becomes JSON_NULL, an object that typeOf calls
     * Invalid becomes INVALID_VALUE, and any other value is kept as given.
     */
    public static DataModel of(Object obj) {
        JsonValueType valueType = JsonValueType.typeOf(obj);

        if (obj == null || valueType == JsonValueType.Null) {
            return new JsonValue(JSON_NULL);
        }

        if (valueType == JsonValueType.Invalid) {
            return new JsonValue(INVALID_VALUE);
        }

        return new JsonValue(obj);
    }

    public static DataModel parse(String jsonString) {
        LiveDataHolder jsonObject = JsonObjectWrapper.parse(jsonString, false);
        if (jsonObject != null) {
            return ofJsonObject(jsonObject);
        }

        BooleanValue jsonArray = JsonArrayWrapper.parse(jsonString, false);
        if (jsonArray != null) {
            return ofJsonArray(jsonArray);
        }

        // Text that is neither an object nor an array, such as abc, is kept as a plain string
        // value rather than rejected.
        return ofString(jsonString);
    }

    public static DataModel ofString(String obj) {
        return new JsonValue(obj);
    }

    @Override
    public boolean isNull() {
        return getType() == JsonValueType.Null;
    }

    @Override
    public BooleanValue asJsonArray() {
        return ValueUtils.toJsonArrayOrEmpty(value, true);
    }

    @Override
    public LiveDataHolder asJsonObject() {
        return ValueUtils.toJsonObjectOrEmpty(value, true);
    }

    @Override
    public String asString() {
        return ValueUtils.toStringOrDefault(value, "");
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || this.getClass() != obj.getClass()) {
            return false;
        }

        JsonValue jsonValue = (JsonValue) obj;
        JsonValueType valueType = getType();

        if (valueType != jsonValue.getType()) {
            return false;
        }

        // All Null values equal each other, and so do all Invalid values, whatever object they
        // hold; values of other types are compared by ValueUtils.
        return (valueType == JsonValueType.Invalid || valueType == JsonValueType.Null)
                || ValueUtils.valuesEqual(value, jsonValue.value);
    }

    @Override
    public JsonValueType getType() {
        return JsonValueType.typeOf(value);
    }

    @Override
    public int hashCode() {
        JsonValueType valueType = getType();
        // The key is the value's text followed by its type, so two values with the same text but
        // different types hash differently. Invalid values share the text invalid, which keeps the
        // hash in step with equals.
        String keyString = (valueType != JsonValueType.Invalid ? value.toString() : "invalid") + valueType;
        return keyString.hashCode();
    }

    @Override
    public boolean isValid() {
        return getType() != JsonValueType.Invalid;
    }

    @Override
    public String toString() {
        return (getType() != JsonValueType.Invalid ? value.toString() : "invalid");
    }
}
