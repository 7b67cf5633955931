package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Reads the "error" object of a backend response: its "message" (or "errorMessage") and "code",
 * falling back to the given message.
 */
public final class ErrorParser {

    private ErrorParser() {
    }

    public static TransferError parse(JsonObject response, String defaultMessage) {
        JsonElement error = response == null ? null : response.get("error");
        if (error == null || !error.isJsonObject()) {
            return new TransferError(defaultMessage, null);
        }
        JsonObject errorObject = error.getAsJsonObject();
        String message = text(errorObject, "message");
        if (message == null) {
            message = text(errorObject, "errorMessage");
        }
        return new TransferError(message != null ? message : defaultMessage, text(errorObject, "code"));
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || !value.isJsonPrimitive() ? null : value.getAsString();
    }
}
