/*
 * Key-value contract with paired put and get methods for strings, booleans, ints and longs, plus
 * object storage, key checks, removal and a boolean observer; boxed getters accept null defaults.
 */
package unnamed;

public interface PreferenceStore2 {
    String getString(String key, String defaultValue);

    boolean contains(String key);

    void putString2(String key, String value);

    void putBoolean2(String key, boolean value);

    Boolean getBoolean(String key, Boolean defaultValue);

    void putInt2(String key, int value);

    Integer getInt(String key, Integer defaultValue);

    void putLong2(String key, long value);

    Long getLong(String key, Long defaultValue);

    void putObject(String key, LiveDataHolder value);

    LiveDataHolder getObject(String key, boolean value);

    void remove(String key);

    BooleanValue observeBoolean(String key, boolean value);
}
