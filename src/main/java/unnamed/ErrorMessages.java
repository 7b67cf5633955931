package unnamed;

import android.text.TextUtils;

/**
 * Picks the text to show for a failed request: the server's own message, or the given fallback
 * when the server sent none.
 */
public final class ErrorMessages {

    private ErrorMessages() {
    }

    public static String getMessage(String serverMessage, String fallback) {
        return TextUtils.isEmpty(serverMessage) ? fallback : serverMessage;
    }
}
