package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.Collection;
import java.util.Map;

/**
 * JSON text of the values the screens pass around (routes, places, route info) and of request
 * bodies. Maps, collections of plain values and plain values are written as they are; a model
 * object, or a list of them, is written with its class ("@type", "@elementType") so that
 * fromJson gives the same kind of object back.
 */
public final class JsonUtils {

    private static final Gson GSON = new Gson();
    private static final String TYPE = "@type";
    private static final String ELEMENT_TYPE = "@elementType";
    private static final String VALUE = "value";
    private static final String LIST = "java.util.List";

    private JsonUtils() {
    }

    private static boolean isPlain(Object value) {
        return value == null || value instanceof Map || value instanceof CharSequence
                || value instanceof Number || value instanceof Boolean || value instanceof JsonElement;
    }

    public static String toJson(Object value) {
        if (isPlain(value)) {
            return GSON.toJson(value);
        }
        JsonObject typed = new JsonObject();
        if (value instanceof Collection) {
            Collection<?> items = (Collection<?>) value;
            Object first = items.isEmpty() ? null : items.iterator().next();
            if (isPlain(first)) {
                return GSON.toJson(value);
            }
            typed.addProperty(TYPE, LIST);
            typed.addProperty(ELEMENT_TYPE, first.getClass().getName());
        } else {
            typed.addProperty(TYPE, value.getClass().getName());
        }
        typed.add(VALUE, GSON.toJsonTree(value));
        return typed.toString();
    }

    public static String toJsonString(Object value) {
        return toJson(value);
    }

    /**
     * The value written by toJson: an object of its recorded class, a list of them, or maps,
     * lists and plain values for plain JSON. Null for null or empty text.
     */
    public static Object fromJson(String json) {
        if (json == null || json.trim().isEmpty()) {
            return null;
        }
        JsonElement element = JsonParser.parseString(json);
        if (element.isJsonObject() && element.getAsJsonObject().has(TYPE)) {
            JsonObject typed = element.getAsJsonObject();
            try {
                String type = typed.get(TYPE).getAsString();
                if (LIST.equals(type)) {
                    Class<?> elementClass = Class.forName(typed.get(ELEMENT_TYPE).getAsString());
                    return GSON.fromJson(typed.get(VALUE), TypeToken.getParameterized(java.util.List.class, elementClass).getType());
                }
                return GSON.fromJson(typed.get(VALUE), Class.forName(type));
            } catch (ClassNotFoundException e) {
                throw new IllegalArgumentException("Unknown type in JSON: " + e.getMessage(), e);
            }
        }
        return GSON.fromJson(element, Object.class);
    }
}
