package unnamed;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Session values of the payment and intro screens: the user id, the UPI apps and the intro video
 * named by the stored app config.
 */
public class SessionManager2 {

    private static final SessionManager2 INSTANCE = new SessionManager2();

    public static SessionManager2 getInstance() {
        return INSTANCE;
    }

    public String getUserId() {
        return SessionManager.getInstance().getCurrentUserId();
    }

    /** The UPI apps listed in paymentConfig.upiApps, or null when none are listed. */
    public List<UpiApp> getApps() {
        Object apps = AppConfigStore.getInstance().value("paymentConfig.upiApps");
        if (apps == null) {
            return null;
        }
        Gson gson = new Gson();
        return gson.fromJson(gson.toJsonTree(apps), new TypeToken<List<UpiApp>>() { }.getType());
    }

    /** The id of the intro video (whatsXpoolConfig.videoId), else the player's default video. */
    public String getVideoId() {
        return AppConfigStore.getInstance().getString("whatsXpoolConfig.videoId", "5DRT7zXcs-M");
    }
}
