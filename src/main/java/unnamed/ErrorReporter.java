package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import co.soldario.Exception.SoldarioException;
import co.soldario.R;

/**
 * Reports errors met by screens: logs them, records them with Analytics and, when asked, tells the
 * user with a short message.
 */
public class ErrorReporter {

    private static final ErrorReporter INSTANCE = new ErrorReporter();
    static final String DEFAULT_MESSAGE = "Something went wrong. Please try again";

    public static ErrorReporter getInstance() {
        return INSTANCE;
    }

    /** Logs the error and, if showToUser is set, shows its message. */
    public static void report(Context context, Throwable error, boolean showToUser) {
        Logger3.logException("ErrorReporter", error);
        if (error instanceof Exception) {
            Analytics.getInstance().logException((Exception) error, context == null ? null
                    : context.getClass().getSimpleName(), "report");
        }
        if (showToUser) {
            // The screens report a SoldarioException with code 1000, and no message, when there is no network.
            boolean offline = error instanceof SoldarioException && ((SoldarioException) error).getErrorCode() == 1000
                    && error.getMessage() == null && context != null;
            showError(context, offline ? context.getString(R.string.internet_not_available)
                    : error == null ? null : error.getMessage());
        }
    }

    public static void reportError(Context context, Throwable error, boolean showToUser) {
        report(context, error, showToUser);
    }

    public static void handleError(Context context, Throwable error, boolean showToUser) {
        report(context, error, showToUser);
    }

    /** Shows the message, or a generic one when it is empty. */
    public static void showError(Context context, String message) {
        if (context == null) {
            return;
        }
        Toast.makeText(context, TextUtils.isEmpty(message) ? DEFAULT_MESSAGE : message,
                Toast.LENGTH_SHORT).show();
    }

    public static void showErrorMessage(Context context, String message) {
        showError(context, message);
    }

    public void logException(Exception exception, String className, String methodName) {
        Logger3.logException(className, exception);
        Analytics.getInstance().logException(exception, className, methodName);
    }
}
