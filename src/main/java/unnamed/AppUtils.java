package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import co.soldario.application.MainApplication;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

/**
 * Small app-wide helpers: colours and toasts from the application context, connectivity, and JSON
 * for logs and event properties.
 */
public final class AppUtils {

    private AppUtils() {
    }

    /** Marks the start of this app session. */
    public static void initialize() {
        MainApplication.sessionStartMillis = System.currentTimeMillis();
    }

    public static int getColor(int colorRes) {
        return ContextCompat.getColor(MainApplication.getAppContext(), colorRes);
    }

    @SuppressWarnings("deprecation")
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = context == null ? null
                : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void showToast(String message) {
        Context context = MainApplication.getAppContext();
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showMessage(String message) {
        showToast(message);
    }

    public static String toJson(Object value) {
        return new Gson().toJson(value);
    }

    public static String toJsonString(Object value) {
        return toJson(value);
    }

    /** A JSON object's fields as event properties; empty for null or invalid JSON. */
    public static Map<String, Object> toEventProperties(String json) {
        try {
            Map<String, Object> map = new Gson().fromJson(json, new TypeToken<Map<String, Object>>() { }.getType());
            return map == null ? new HashMap<>() : map;
        } catch (RuntimeException e) {
            return new HashMap<>();
        }
    }
}
