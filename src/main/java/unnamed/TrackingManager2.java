package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Live tracking of the rides TrackingService holds: while at least one tracking id is held it
 * listens to the device's location and posts each fix, with the ride's tracking data and the
 * config's auth params, to the tracking server's /api/location (its token also as the app's auth
 * header). The server's answers are handed on as text when
 * receiving is enabled; once every held ride is past its trackingExpiredTime the callback is told
 * that tracking ended.
 */
public class TrackingManager2 implements LocationListener {

    private static final String TAG = "TrackingManager2";
    private static final long DEFAULT_INTERVAL = 10000L;

    private final Context context;
    private final TrackingConfig2 config;
    private final ActionCallback2 callback;
    private final Map<String, Map<String, Object>> tracked = new ConcurrentHashMap<>();
    private final ExecutorService sender = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean listening;

    private TrackingManager2(Context context, TrackingConfig2 config, ActionCallback2 callback) {
        this.context = context.getApplicationContext();
        this.config = config != null ? config : new TrackingConfig2();
        this.callback = callback;
    }

    public static TrackingManager2 create(Context context, TrackingConfig2 config, ActionCallback2 callback) {
        return new TrackingManager2(context, config, callback);
    }

    /** Holds the ride under trackingId (its data is sent with every fix) and starts listening. */
    public void startTracking(String trackingId, Map<String, Object> data) {
        if (trackingId == null) {
            return;
        }
        tracked.put(trackingId, data != null ? data : new HashMap<String, Object>());
        if (!listening && config.isSendEnabled()) {
            requestLocations();
        }
    }

    /** Drops the ride; the location listener is removed with the last one. */
    public void stopTracking(String trackingId) {
        if (trackingId != null) {
            tracked.remove(trackingId);
        }
        if (tracked.isEmpty()) {
            removeLocations();
        }
    }

    @SuppressLint("MissingPermission")
    private void requestLocations() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return;
        }
        long interval = config.getTimeInterval() > 0 ? config.getTimeInterval() : DEFAULT_INTERVAL;
        try {
            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, interval, 0f, this, Looper.getMainLooper());
            listening = true;
        } catch (SecurityException | IllegalArgumentException e) {
            Logger3.error(TAG, "Location updates unavailable", e);
        }
    }

    private void removeLocations() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager != null && listening) {
            manager.removeUpdates(this);
        }
        listening = false;
    }

    @Override
    public void onLocationChanged(Location location) {
        LastKnownLocation.location = location;
        if (allExpired()) {
            removeLocations();
            if (callback != null) {
                callback.onDismiss();
            }
            return;
        }
        for (Map.Entry<String, Map<String, Object>> entry : tracked.entrySet()) {
            send(entry.getKey(), entry.getValue(), location);
        }
    }

    /** True when rides are held and each one has an expiry time that has passed. */
    private boolean allExpired() {
        if (tracked.isEmpty()) {
            return false;
        }
        long now = System.currentTimeMillis();
        for (Map<String, Object> data : tracked.values()) {
            Object expiry = data.get("trackingExpiredTime");
            if (!(expiry instanceof Number) || ((Number) expiry).doubleValue() <= 0
                    || ((Number) expiry).doubleValue() > now) {
                return false;
            }
        }
        return true;
    }

    private void send(final String trackingId, Map<String, Object> data, Location location) {
        final String serverUrl = config.getServerUrl();
        if (serverUrl == null || serverUrl.isEmpty()) {
            return;
        }
        Map<String, Object> payload = new HashMap<>(data);
        if (config.getAuthParams() != null) {
            payload.putAll(config.getAuthParams());
        }
        payload.put("trackingId", trackingId);
        // Longitude first, as in the app's other location params.
        List<Double> point = new ArrayList<>(Arrays.asList(location.getLongitude(), location.getLatitude()));
        payload.put("location", point);
        payload.put("timestamp", location.getTime());
        final String body = new Gson().toJson(payload);
        final String url = (serverUrl.endsWith("/") ? serverUrl.substring(0, serverUrl.length() - 1) : serverUrl) + "/api/location";
        final Object token = payload.get("token");
        sender.execute(() -> post(url, token == null ? null : token.toString(), body));
    }

    private void post(String serverUrl, String token, String body) {
        int attempts = Math.max(1, config.getSocketRetryCount() + 1);
        int timeout = config.getSocketTimeout() > 0 ? (int) config.getSocketTimeout() : 15000;
        for (int i = 0; i < attempts; i++) {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(serverUrl).openConnection();
                connection.setRequestMethod("POST");
                connection.setConnectTimeout(timeout);
                connection.setReadTimeout(timeout);
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                if (token != null) {
                    connection.setRequestProperty("X-SOLDARIO-AUTH", token);
                }
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
                int code = connection.getResponseCode();
                if (code >= 200 && code < 300) {
                    final String answer = read(connection.getInputStream());
                    if (config.isReceiveEnabled() && callback != null && !answer.isEmpty()) {
                        mainHandler.post(() -> callback.onTextChanged(answer));
                    }
                    return;
                }
                Logger3.error(TAG, "Tracking server answered " + code);
            } catch (Exception e) {
                Logger3.error(TAG, "Sending location failed", e);
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
    }

    private static String read(InputStream in) throws java.io.IOException {
        try (InputStream input = in; ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            byte[] buffer = new byte[4096];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString(StandardCharsets.UTF_8.name());
        }
    }
}
