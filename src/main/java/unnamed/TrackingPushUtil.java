/*
 * Keeps the last tracking notification's AlertData as JSON under a single preference key.
 * getLastNotification reads it back, saveLastNotification overwrites it and clearLastNotification
 * removes it.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public class TrackingPushUtil {

    private static final String LAST_OFFER_STATE = "lastTrackingNotification";

    /**
     * Returns null when nothing is stored, when the stored text is empty, or when reading or
     * parsing throws; any exception is logged rather than rethrown.
     */
    public static AlertData getLastNotification() {
        AlertData lastNotification = null;
        try {

            String lastNotificationString = PreferenceStore.getInstance()
                        .getStringOrDefault(LAST_OFFER_STATE, null);

            AppLogger.info(TrackingPushUtil.class.getSimpleName(), "last notification retrieved = " + lastNotificationString);
            if (lastNotificationString != null && !TextUtils.isEmpty(lastNotificationString)) {

                Gson gson = new Gson();
                lastNotification = GsonInstrumentation.fromJson(gson, lastNotificationString, AlertData.class);
            }
        } catch (Exception e) {
            AppLogger.logException(TrackingPushUtil.class.getSimpleName(), e);
        }

        return lastNotification;
    }

    /**
     * Replaces any earlier entry. Saving null stores the JSON text null, which Gson reads back as
     * null.
     */
    public static void saveLastNotification(AlertData alertData) {
        Gson gson = new Gson();
        String lastNotification = GsonInstrumentation.toJson(gson, alertData);
        AppLogger.info(TrackingPushUtil.class.getSimpleName(), "save tracking notification data = " + lastNotification);
        PreferenceStore.getInstance().putString(LAST_OFFER_STATE, lastNotification);
    }

    public static void clearLastNotification() {
        AppLogger.info(TrackingPushUtil.class.getSimpleName(), "clear tracking notification data");
        PreferenceStore.getInstance().remove(LAST_OFFER_STATE);
    }
}
