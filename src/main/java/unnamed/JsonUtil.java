package unnamed;

import android.content.Context;

import co.soldario.application.MainApplication;

import com.google.gson.Gson;

/**
 * JSON text for logs: objects as JSON, and a one-line device summary of a log entry.
 */
public class JsonUtil {

    /** An app event as the device summary reads it. */
    public interface LogEntry {
        String getEventName();

        String getScreenName();

        String getAction();

        String getCategory();

        String getStatus();

        String getMessage();
    }

    /** The object as JSON, "null" for null. */
    public static String toJson(Object value) {
        return new Gson().toJson(value);
    }

    /**
     * Returns null when there is no application context. Otherwise it joins the fields with " : "
     * in a fixed order that readers of the log rely on.
     */
    public static String buildDeviceSummary(LogEntry logEntry) {
        Context context = MainApplication.getAppContext();
        if (null == context) {
            return null;
        }
        String version = StaticUtils.getVersionName(context);
        String sessionId = SessionManager.getInstance().getCachedSessionTokenValue();
        String networkType = NetworkUtils.getNetworkType(context);
        String appState = StaticUtils.getAppProcessState(context);
        return version + " : "
                + sessionId + " : "
                + networkType + " : "
                + appState + " : "
                + logEntry.getEventName() + " : "
                + logEntry.getScreenName() + " : "
                + logEntry.getAction() + " : "
                + logEntry.getCategory() + " : "
                + logEntry.getStatus() + " : "
                + logEntry.getMessage();
    }
}
