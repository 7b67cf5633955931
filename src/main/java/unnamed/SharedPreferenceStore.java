/*
 * PreferenceStore2 backed by one private SharedPreferences file opened by create. Reads take the
 * raw object from getAll() and leave type conversion to ValueUtils; writes go through an editor
 * with apply() and are skipped once closed is set. Change callbacks copy the listener list and
 * post delivery through the executor's runOnMainThread, where notifyListeners walks the copy.
 * Every overridden instance method is synchronized on the store.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SharedPreferenceStore implements PreferenceStore2, SharedPreferences.OnSharedPreferenceChangeListener {
    private final SharedPreferences prefs;
    /**
     * Delivery works on a copy of this list, so callbacks do not run while iterating the shared
     * list itself.
     */
    private final List<EventCallback> listeners = Collections.synchronizedList(new ArrayList<>());
    private final RequestExecutor executor;
    private boolean initialized = false;
    /**
     * volatile so notifyListeners, which runs later on the main thread without the store's lock,
     * still sees the current value.
     */
    private volatile boolean closed = false;

    private SharedPreferenceStore(SharedPreferences prefs, RequestExecutor executor) {
        this.prefs = prefs;
        this.executor = executor;
    }

    private void notifyListeners(List<EventCallback> snapshot, final String key) {
        // Checked again here because the store may have been closed between posting the delivery
        // and running it.
        if (closed) return;
        for (EventCallback callback : snapshot) {
            callback.onEvent(this, key);
        }
    }

    public static PreferenceStore2 create(Context context, RequestExecutor executor, String fileName) {
        // MODE_PRIVATE limits the file to the calling app.
        return new SharedPreferenceStore(context.getSharedPreferences(fileName, Context.MODE_PRIVATE), executor);
    }

    @Override
    public synchronized void putLong2(String key, long value) {
        if (closed) return;
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // read right after it already sees the new value.
        prefs.edit().putLong(key, value).apply();
    }

    @Override
    public synchronized BooleanValue observeBoolean(String key, boolean defaultValue) {
        // getAll() is used instead of the typed getters, so a key stored under another type goes
        // to ValueUtils rather than raising ClassCastException.
        Object rawValue = prefs.getAll().get(key);
        String stringValue = ValueUtils.toStringOrDefault(rawValue, null);
        return ValueUtils.toJsonArrayOrEmpty(stringValue, defaultValue);
    }

    @Override
    public synchronized void putInt2(String key, int value) {
        if (closed) return;
        prefs.edit().putInt(key, value).apply();
    }

    @Override
    public synchronized void putString2(String key, String value) {
        if (closed) return;
        prefs.edit().putString(key, value).apply();
    }

    @Override
    public synchronized boolean contains(String key) {
        return prefs.contains(key);
    }

    @Override
    public synchronized Boolean getBoolean(String key, Boolean defaultValue) {
        Object rawValue = prefs.getAll().get(key);
        return ValueUtils.toBooleanOrDefault(rawValue, defaultValue);
    }

    @Override
    public synchronized String getString(String key, String defaultValue) {
        Object rawValue = prefs.getAll().get(key);
        return ValueUtils.toStringOrDefault(rawValue, defaultValue);
    }

    @Override
    public synchronized LiveDataHolder getObject(String key, boolean defaultValue) {
        Object rawValue = prefs.getAll().get(key);
        String stringValue = ValueUtils.toStringOrDefault(rawValue, null);
        return ValueUtils.toJsonObjectOrEmpty(stringValue, defaultValue);
    }

    @Override
    public synchronized Long getLong(String key, Long defaultValue) {
        Object rawValue = prefs.getAll().get(key);
        return ValueUtils.toLongOrDefault(rawValue, defaultValue);
    }

    @Override
    public synchronized void putObject(String key, LiveDataHolder value) {
        if (closed) return;
        // Stored as the value's toString() text and read back by getObject through
        // ValueUtils.toJsonObjectOrEmpty; a null value throws NullPointerException here.
        String stringValue = value.toString();
        prefs.edit().putString(key, stringValue).apply();
    }

    @Override
    public synchronized void putBoolean2(String key, boolean value) {
        if (closed) return;
        prefs.edit().putBoolean(key, value).apply();
    }

    @Override
    public synchronized Integer getInt(String key, Integer defaultValue) {
        Object rawValue = prefs.getAll().get(key);
        return ValueUtils.toIntegerOrDefault(rawValue, defaultValue);
    }

    @Override
    public synchronized void onSharedPreferenceChanged(SharedPreferences sharedPreferences, final String key) {
        if (closed) return;
        // The snapshot is taken under the lock, and an empty one returns here without posting
        // anything to the executor.
        List<EventCallback> snapshot = ValueUtils.copyList(listeners);
        if (snapshot.isEmpty()) return;
        executor.runOnMainThread(() -> notifyListeners(snapshot, key));
    }

    @Override
    public synchronized void remove(String key) {
        if (closed) return;
        prefs.edit().remove(key).apply();
    }
}
