package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import co.soldario.application.MainApplication;

/**
 * The app's key/value cache on disk (cached rides, installation data, address and route
 * look-ups, sMart metadata): each value is kept as JSON in a file of the app's cache folder.
 * The callback forms work on a background thread and answer on the main thread; save and put,
 * load and get, exists and contains are the names the callers use for the same operations.
 */
public final class CacheStore {

    /** Message of the failure a load of a missing key reports. */
    public static final String NO_KEY_FOUND = "No Key Found";

    private static final Gson GSON = new Gson();
    private static final ExecutorService IO = Executors.newSingleThreadExecutor();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private CacheStore() {
    }

    /** Told when a value was read, or why it could not be. */
    public interface CacheCallback {
        void onSuccess(Object data);

        void onFailure(Exception e);
    }

    /** Told when a value was written, or why it could not be. */
    public interface WriteCallback {
        void onSuccess();

        void onFailure(Exception e);
    }

    /** The same as WriteCallback, under the name the route cache uses. */
    public interface SaveCallback extends WriteCallback {
    }

    private static File file(String key) {
        Context context = MainApplication.getAppContext();
        File folder = new File(context.getCacheDir(), "cachestore");
        folder.mkdirs();
        // Keys are URLs and names, often longer than a file name may be: the hex of the key's
        // SHA-256 makes a safe file name of fixed length.
        StringBuilder name = new StringBuilder();
        try {
            for (byte b : MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8))) {
                name.append(String.format("%02x", b));
            }
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        return new File(folder, name.toString());
    }

    private static synchronized void write(String key, Object value) throws IOException {
        Files.write(file(key).toPath(), GSON.toJson(value).getBytes(StandardCharsets.UTF_8));
    }

    private static synchronized Object read(String key, Type type) throws IOException {
        File file = file(key);
        if (!file.exists()) {
            throw new IOException(NO_KEY_FOUND);
        }
        return GSON.fromJson(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8), type);
    }

    public static void save(String key, Object value, WriteCallback callback) {
        IO.execute(() -> {
            try {
                write(key, value);
                if (callback != null) {
                    MAIN.post(callback::onSuccess);
                }
            } catch (IOException | RuntimeException e) {
                if (callback != null) {
                    MAIN.post(() -> callback.onFailure(e));
                }
            }
        });
    }

    public static void put(String key, Object value, SaveCallback callback) {
        save(key, value, callback);
    }

    public static void load(String key, Type type, CacheCallback callback) {
        IO.execute(() -> {
            try {
                Object value = read(key, type);
                MAIN.post(() -> callback.onSuccess(value));
            } catch (IOException | RuntimeException e) {
                MAIN.post(() -> callback.onFailure(e));
            }
        });
    }

    public static void get(String key, Type type, CacheCallback callback) {
        load(key, type, callback);
    }

    /** The stored value, read on the calling thread; null when there is none or it is unreadable. */
    public static Object load(String key, Type type) {
        try {
            return read(key, type);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    public static Object getObject(String key, Type type) {
        return load(key, type);
    }

    public static synchronized boolean exists(String key) {
        return file(key).exists();
    }

    public static boolean contains(String key) {
        return exists(key);
    }

    public static synchronized void remove(String key) {
        File file = file(key);
        if (file.exists() && !file.delete()) {
            Logger3.warn("CacheStore", "Could not remove " + key);
        }
    }
}
