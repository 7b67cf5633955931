package unnamed;

import android.content.Context;

import co.soldario.application.MainApplication;

public class JsonUtil {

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
        boolean appState = StaticUtils.getAppProcessState(context);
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
