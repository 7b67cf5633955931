/*
 * Wraps one static SharedPreferences file so that callers read and write typed values under keys
 * passed through AesCipherHelper with a per-user cipher key. Builder.build2 must run first to open
 * the file, and until then getPrefs throws. getInstance then builds the single instance, whose
 * constructor fixes the static cipher key from the user identifier and the Android id. Numbers and
 * strings are stored as enciphered text, and sets are stored either as one JSON value or as
 * indexed entries. migrate rewrites a store of plain entries into this form.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import co.soldario.application.MainApplication;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Shared Preferences with encrypted keys and values (boolean values are stored unencrypted).
 */

public class PreferenceStore {

    /**
     * Cipher key shared by every call. Only the constructor assigns it, and only while it is null,
     * so it stays fixed for the rest of the process even if the user identifier later changes.
     * Method parameters named key shadow this field, so the methods reach it as this.key.
     */
    private static String key;
    /**
     * The single open store. It is null until init runs and is replaced each time init runs again.
     */
    private static SharedPreferences prefs;

    /**
     * In the shown code, only Builder.build2 calls this, after it has settled the file name and
     * mode.
     */
    static void init(Context context, String prefsName, int mode) {
        open(context, prefsName, mode);
    }

    /**
     * Removes every entry in the file, including entries not written through this class, and
     * commits synchronously before returning. The returned editor has already been committed.
     */
    public static SharedPreferences.Editor clearAll() {
        SharedPreferences.Editor editor = getPrefs().edit().clear();
        editor.commit();
        return editor;

    }

    /**
     * The holder class is loaded on the first call, so the constructor and its key derivation run
     * once, lazily. UserSession and the app context must be ready by then.
     */
    public static PreferenceStore getInstance() {
        return SingletonHolder.instance;
    }

    /** Same as getInstance. */
    public static PreferenceStore instance() {
        return getInstance();
    }

    public static SharedPreferences getPrefs() {


        // Every read and write goes through here, so nothing works until Builder.build2 has opened
        // the file.
        if (prefs == null) {
            throw new RuntimeException(
                    "Prefs class not correctly instantiated. Please call Builder.setContext()" +
                            ".build() in the Application class onCreate.");
        }
        return prefs;
    }

    /** An editor on the raw store; throws like getPrefs() until the store is built. */
    public static SharedPreferences.Editor getEditor() {
        return getPrefs().edit();
    }

    private static void open(Context context, String prefsName, int mode) {
        prefs = context.getSharedPreferences(prefsName, mode);
        // Logs only whether the cipher key exists yet. build2 can run before getInstance, in which
        // case this reports false.
        Logger3.logInfo("EncryptedSharedPrefsUtils", "init pref key set: " + (key != null));
    }

    private PreferenceStore() {
        if (key == null) {
            // Identifier, an underscore, then the Android id; for example, identifier u1 and id
            // abc give u1_abc.
            key = UserSession.getInstance().getIdentifier() + "_" + StaticUtils
                    .getAndroidId(MainApplication.getAppContext());
        }
    }

    private static class SingletonHolder {
        public static PreferenceStore instance = new PreferenceStore();
    }

    /**
     * Stores the set as separate enciphered elements, in the set's iteration order. The size goes
     * under the enciphered key plus "#LENGTH" as a plain int, and element i goes under the
     * enciphered key plus "[i]". Unlike the single-value put methods, getPrefs is called inside
     * the try, so an unbuilt store is logged here rather than thrown.
     */
    public void putOrderedStringSet(String key, Set<String> stringSet) {
        String setToSave = null;
        try {

            trace("putOrderedStringSet_" + key);
            // The JSON text is kept only for the log lines in the catch block. The stored form is
            // the indexed entries below.
            setToSave = StaticUtils.setToJson(stringSet);


            SharedPreferences.Editor editor = getPrefs().edit();
            // Later reads and remove can find these entries only if encrypt gives the same output
            // each time for the same key and cipher key.
            String encryptedKey = AesCipherHelper.getInstance().encrypt(key, this.key);
            boolean isKeyPresent = prefs.contains(encryptedKey + "#LENGTH");
            int oldStringSetLength = 0;
            // The old length is needed so that a shorter new set can clear the slots the previous
            // set used.
            if (isKeyPresent) {
                oldStringSetLength = prefs.getInt(encryptedKey + "#LENGTH", -1);
            }

            editor.putInt(encryptedKey + "#LENGTH", stringSet.size());
            int i = 0;
            for (String value : stringSet) {
                editor.putString(encryptedKey + "[" + i + "]", AesCipherHelper.getInstance().encrypt(value, this.key));
                i++;
            }

            // Delete former, now useless elements
            if (i < oldStringSetLength) {
                // For example, an old length of 5 and a new set of 3 writes [0] to [2], and this
                // loop removes [3] and [4].
                for (int j = i; j < oldStringSetLength; j++) {
                    editor.remove(encryptedKey + "[" + j + "]");
                }
            }

            // The length, element writes and removals land in one synchronous commit, so they
            // change together.
            editor.commit();

        } catch (Exception e) {
            // Any failure before commit, for example from a null set, discards the editor and
            // leaves the previously stored set unchanged.
            e.printStackTrace();
            Logger3.d("EncryptedSharedPrefsUtils", "Key : " + key);
            Logger3.d("EncryptedSharedPrefsUtils", "Value : " + setToSave);
            Logger3.logError("EncryptedSharedPrefsUtils",
                    "Key = " + key + " Value = " + setToSave,
                    e);
        }
    }

    public void putString(String key, String value) {
        // Both key and value go through encrypt. getPrefs runs outside the try, so an unbuilt
        // store throws to the caller instead of being logged; the other single-value put methods
        // behave the same way.
        SharedPreferences.Editor editor = getPrefs().edit();
        try {

            trace("putString_" + key);
            editor.putString(AesCipherHelper.getInstance().encrypt(key, this.key),
                    AesCipherHelper.getInstance().encrypt(value, this.key));
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
            Logger3.d("EncryptedSharedPrefsUtils", "Key : " + key);
            Logger3.logError("EncryptedSharedPrefsUtils",
                    "Key = " + key,
                    e);
        }
    }

    public void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = getPrefs().edit();
        try {

            trace("putBoolean_" + key);
            // Only the key is enciphered. The value stays a real boolean, which is why getBoolean
            // reads it with getBoolean rather than decrypting it.
            editor.putBoolean(AesCipherHelper.getInstance().encrypt(key, this.key), value);
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
            Logger3.d("EncryptedSharedPrefsUtils", "Key : " + key);
            Logger3.d("EncryptedSharedPrefsUtils", "Value : " + value);
            Logger3.logError("EncryptedSharedPrefsUtils",
                    "Key = " + key + " Value = " + value,
                    e);
        }
    }

    /**
     * Unlike putOrderedStringSet, the whole set becomes one JSON string stored as one enciphered
     * value, which getStringSet parses back.
     */
    @TargetApi(11)
    public void putStringSet(String key, Set<String> stringSet) {
        SharedPreferences.Editor sharedPreferencesEditor = getPrefs().edit();
        String setToSave = null;
        try {

            trace("putStringSet_" + key);
            setToSave = StaticUtils.setToJson(stringSet);

            sharedPreferencesEditor.putString(AesCipherHelper.getInstance().encrypt(key, this.key),
                    AesCipherHelper.getInstance().encrypt(setToSave, this.key));
            sharedPreferencesEditor.commit();
        } catch (Exception e) {
            e.printStackTrace();
            Logger3.d("EncryptedSharedPrefsUtils", "Key : " + key);
            Logger3.d("EncryptedSharedPrefsUtils", "Value : " + setToSave);
            Logger3.logError("EncryptedSharedPrefsUtils",
                    "Key = " + key + " Value = " + setToSave,
                    e);
        }
    }

    /**
     * Stored as enciphered decimal text, so getInt or getLong parses it back; for example, 42
     * becomes the text "42" before encrypt.
     */
    public void putInt(String key, int value) {
        SharedPreferences.Editor editor = getPrefs().edit();
        try {

            trace("putInt_" + key);
            editor.putString(AesCipherHelper.getInstance().encrypt(key, this.key),
                    AesCipherHelper.getInstance().encrypt(String.valueOf(value), this.key));
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
            Logger3.d("EncryptedSharedPrefsUtils", "Key : " + key);
            Logger3.d("EncryptedSharedPrefsUtils", "Value : " + value);
            Logger3.logError("EncryptedSharedPrefsUtils",
                    "Key = " + key + " Value = " + value,
                    e);
        }
    }

    /**
     * Stored the same way as putInt. Reading it with getInt works only while the value fits an
     * int: 5000000000 fails parseInt, and that getInt returns its fallback.
     */
    public void putLong(String key, long value) {
        SharedPreferences.Editor editor = getPrefs().edit();
        try {

            trace("putLong_" + key);
            editor.putString(AesCipherHelper.getInstance().encrypt(key, this.key),
                    AesCipherHelper.getInstance().encrypt(String.valueOf(value), this.key));
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
            Logger3.d("EncryptedSharedPrefsUtils", "Key : " + key);
            Logger3.d("EncryptedSharedPrefsUtils", "Value : " + value);
            Logger3.logError("EncryptedSharedPrefsUtils",
                    "Key = " + key + " Value = " + value,
                    e);
        }
    }

    /**
     * The text comes from String.valueOf; for example, 1.5f becomes "1.5".
     */
    public void putFloat(String key, float value) {
        SharedPreferences.Editor editor = getPrefs().edit();
        try {

            trace("putFloat_" + key);
            editor.putString(AesCipherHelper.getInstance().encrypt(key, this.key),
                    AesCipherHelper.getInstance().encrypt(String.valueOf(value), this.key));
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
            Logger3.d("EncryptedSharedPrefsUtils", "Key : " + key);
            Logger3.d("EncryptedSharedPrefsUtils", "Value : " + value);
            Logger3.logError("EncryptedSharedPrefsUtils",
                    "Key = " + key + " Value = " + value,
                    e);
        }
    }

    /**
     * Saves the raw IEEE 754 bits as decimal text rather than the decimal form, so getDouble
     * restores the exact value. For example, 1.0 is saved as "4607182418800017408".
     */
    public void putDouble(String key, double value) {
        SharedPreferences.Editor editor = getPrefs().edit();
        try {

            trace("putDouble_" + key);
            editor.putString(AesCipherHelper.getInstance().encrypt(key, this.key), AesCipherHelper.getInstance().encrypt(
                            String.valueOf(Double.doubleToRawLongBits(value)), this.key));
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
            Logger3.d("EncryptedSharedPrefsUtils", "Key : " + key);
            Logger3.d("EncryptedSharedPrefsUtils", "Value : " + value);
            Logger3.logError("EncryptedSharedPrefsUtils",
                    "Key = " + key + " Value = " + value,
                    e);
        }
    }

    private void trace(String string) {
    }

    /**
     * Returns 0 when the key is absent, the stored text is empty, decrypt gives null or empty,
     * parsing fails or the store is unbuilt. A stored 0 therefore can't be told apart from a miss.
     */
    public int getInt(String key) {
        try {

            trace("getInt_" + key);
            String value = getPrefs().getString(
                    AesCipherHelper.getInstance().encrypt(key, this.key), null);
            if (!TextUtils.isEmpty(value)) {

                String cipheredValue = AesCipherHelper.getInstance().decrypt(value, this.key);
                if (cipheredValue != null && !TextUtils.isEmpty(cipheredValue)) {
                    return Integer.parseInt(cipheredValue);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger3.d("EncryptedSharedPrefsUtils", "Key : " + key);
            Logger3.logException("EncryptedSharedPrefsUtils", e);
        }
        return 0;
    }

    /**
     * Same path as getInt(String), but every miss returns 默认 instead of 0.
     */
    public int getInt(String key, int 默认) {
        try {

            trace("getInt_" + key);
            String value = getPrefs().getString(
                    AesCipherHelper.getInstance().encrypt(key, this.key), null);
            if (!TextUtils.isEmpty(value)) {

                String cipheredValue = AesCipherHelper.getInstance().decrypt(value, this.key);
                if (cipheredValue != null && !TextUtils.isEmpty(cipheredValue)) {
                    return Integer.parseInt(cipheredValue);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger3.d("EncryptedSharedPrefsUtils", "Key : " + key);
            Logger3.logException("EncryptedSharedPrefsUtils", e);
        }
        return 默认;
    }

    /**
     * Same path as getInt(String), but parses a long. Every miss, including a parse failure,
     * returns 0.
     */
    public long getLong(String key) {
        try {
            trace("getLong_" + key);
            String value = getPrefs().getString(
                    AesCipherHelper.getInstance().encrypt(key, this.key), null);
            if (!TextUtils.isEmpty(value)) {

                String cipheredValue = AesCipherHelper.getInstance().decrypt(value, this.key);
                if (cipheredValue != null && !TextUtils.isEmpty(cipheredValue)) {
                    return Long.parseLong(cipheredValue);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger3.d("EncryptedSharedPrefsUtils", "Key : " + key);
            Logger3.logException("EncryptedSharedPrefsUtils", e);
        }
        return 0;
    }

    /**
     * Same as getLong(String), with 默认 as the fallback.
     */
    public long getLong(String key, long 默认) {
        try {
            trace("getLong_" + key);
            String value = getPrefs().getString(
                    AesCipherHelper.getInstance().encrypt(key, this.key), null);
            if (!TextUtils.isEmpty(value)) {

                String cipheredValue = AesCipherHelper.getInstance().decrypt(value, this.key);
                if (cipheredValue != null && !TextUtils.isEmpty(cipheredValue)) {
                    return Long.parseLong(cipheredValue);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger3.d("EncryptedSharedPrefsUtils", "Key : " + key);
            Logger3.logException("EncryptedSharedPrefsUtils", e);
        }
        return 默认;
    }

    /**
     * Reverses putDouble by parsing the text as a long and reinterpreting its bits. Text written
     * by putInt or putLong is therefore read as a bit pattern, not as the number it shows.
     */
    public double getDouble(String key, double 默认) {
        try {

            trace("getDouble_" + key);
            String value = getPrefs().getString(AesCipherHelper.getInstance().encrypt(key, this.key), null);
            if (!TextUtils.isEmpty(value)) {

                String cipheredValue = AesCipherHelper.getInstance().decrypt(value, this.key);
                if (cipheredValue != null && !TextUtils.isEmpty(cipheredValue)) {
                    return Double.longBitsToDouble(Long.parseLong(cipheredValue));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger3.d("EncryptedSharedPrefsUtils", "Key : " + key);
            Logger3.logException("EncryptedSharedPrefsUtils", e);
        }
        return 默认;
    }

    public boolean getBoolean(String key, boolean 默认) {
        try {

            trace("getBoolean_" + key);
            // Reads the raw boolean written by putBoolean. If the key holds a string instead, the
            // store's getBoolean throws ClassCastException, which is caught and gives 默认.
            return getPrefs().getBoolean(AesCipherHelper.getInstance().encrypt(key, this.key), 默认);
        } catch (Exception e) {
            e.printStackTrace();
            Logger3.d("EncryptedSharedPrefsUtils", "Key : " + key);
            Logger3.logException("EncryptedSharedPrefsUtils", e);
        }
        return 默认;
    }

    /**
     * Same as getBoolean(String, boolean), with false as the fallback.
     */
    public boolean getBoolean(String key) {
        try {

            trace("getBoolean_" + key);
            return getPrefs().getBoolean(AesCipherHelper.getInstance().encrypt(key, this.key), false);
        } catch (Exception e) {
            e.printStackTrace();
            Logger3.d("EncryptedSharedPrefsUtils", "Key : " + key);
            Logger3.logException("EncryptedSharedPrefsUtils", e);
        }
        return false;
    }

    public String getString(String key, String 默认) {
        try {

            trace("getString_" + key);
            String value = getPrefs().getString(
                    AesCipherHelper.getInstance().encrypt(key, this.key),
                    默认);
            // An empty stored value or an empty decrypt result falls through to 默认, as does any
            // exception.
            if (!TextUtils.isEmpty(value)) {

                String cipheredValue = AesCipherHelper.getInstance().decrypt(value, this.key);
                if (cipheredValue != null && !TextUtils.isEmpty(cipheredValue)) {
                    return cipheredValue;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger3.d("EncryptedSharedPrefsUtils", "Key : " + key);
            Logger3.logException("EncryptedSharedPrefsUtils", e);
        }

        return 默认;
    }

    /**
     * Returns null, never an empty string, whenever nothing usable is stored or any step throws.
     */
    public String getString(String str) {


        try {
            trace("getString_" + str);
            String data = getPrefs().getString(AesCipherHelper.getInstance().encrypt(str, this.key), null);
            if (!TextUtils.isEmpty(data)) {
                String text = AesCipherHelper.getInstance().decrypt(data, this.key);
                if (text == null || TextUtils.isEmpty(text)) {
                    return null;
                }

                return text;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            Logger3.d("EncryptedSharedPrefsUtils", "Key : " + str);
            Logger3.logException("EncryptedSharedPrefsUtils", ex);
        }

        return null;
    }

    @TargetApi(11)
    public Set<String> getStringSet(String key, Set<String> 默认) {
        try {

            trace("getStringSet_" + key);
            String defaultValueToSave = null;
            if (默认 != null) {
                defaultValueToSave = StaticUtils.setToJson(默认);
            }
            // The default is serialized and enciphered and then given to the store as its
            // fallback. A missing key therefore takes the same decrypt and JSON-parse path as a
            // stored one, and comes back from jsonToStringSet rather than as the 默认 object itself.
            String value = getPrefs().getString(
                    AesCipherHelper.getInstance().encrypt(key, this.key),
                    AesCipherHelper.getInstance().encrypt(defaultValueToSave, this.key));
            if (!TextUtils.isEmpty(value)) {

                String cipheredValue = AesCipherHelper.getInstance().decrypt(value, this.key);
                if (cipheredValue != null && !TextUtils.isEmpty(cipheredValue)) {
                    return StaticUtils.jsonToStringSet(cipheredValue);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger3.d("EncryptedSharedPrefsUtils", "Key : " + key);
            Logger3.logException("EncryptedSharedPrefsUtils",
                    e);
        }

        // Reached only after an exception or empty text, and 默认 itself may be null.
        return 默认;
    }


    /**
     * Entries come back exactly as stored, with enciphered keys and values rather than plain ones.
     */
    public Map<String, ?> getAll() {
        return getPrefs().getAll();
    }

    /**
     * Removes a key, and any ordered string set stored under it, from SharedPreferences.
     *
     * @param key
     */
    public void remove(String key) {
        try {
            trace("remove_" + key);
            SharedPreferences mSharedPreferences = getPrefs();
            String encryptedKey = AesCipherHelper.getInstance().encrypt(key, this.key);
            SharedPreferences.Editor sharedPreferencesEditor = mSharedPreferences.edit();
            // Only ordered sets written by putOrderedStringSet have a "#LENGTH" entry. For
            // example, a stored length of 3 also removes "[0]", "[1]" and "[2]".
            if (mSharedPreferences.contains(encryptedKey + "#LENGTH")) {
                int stringSetLength = mSharedPreferences.getInt(encryptedKey + "#LENGTH", -1);
                if (stringSetLength >= 0) {

                    sharedPreferencesEditor.remove(encryptedKey + "#LENGTH");
                    for (int j = 0; j < stringSetLength; j++) {
                        sharedPreferencesEditor.remove(encryptedKey + "[" + j + "]");
                    }
                }
            }
            // The single-entry form is removed in every case, so one call clears whichever form
            // the key was saved in.
            sharedPreferencesEditor.remove(encryptedKey);
            sharedPreferencesEditor.commit();
        } catch (Exception e) {
            e.printStackTrace();
            Logger3.d("EncryptedSharedPrefsUtils", "Key : " + key);
            Logger3.logException("EncryptedSharedPrefsUtils", e);
        }
    }

    /**
     * Same clean-up as remove, but the key is used as given, which matches entries written before
     * migration.
     */
    public void removeUnencrypted(String key) {
        try {
            trace("removeWithoutEncryption_" + key);
            SharedPreferences mSharedPreferences = getPrefs();
            SharedPreferences.Editor sharedPreferencesEditor = mSharedPreferences.edit();
            if (mSharedPreferences.contains(key + "#LENGTH")) {
                int stringSetLength = mSharedPreferences.getInt(key + "#LENGTH", -1);
                if (stringSetLength >= 0) {

                    sharedPreferencesEditor.remove(key + "#LENGTH");
                    for (int j = 0; j < stringSetLength; j++) {
                        sharedPreferencesEditor.remove(key + "[" + j + "]");
                    }
                }
            }
            sharedPreferencesEditor.remove(key);
            sharedPreferencesEditor.commit();
        } catch (Exception e) {
            e.printStackTrace();
            Logger3.d("EncryptedSharedPrefsUtils", "Key : " + key);
            Logger3.logException("EncryptedSharedPrefsUtils", e);
        }
    }

    public String getStringOrDefault(String key, String defaultValue) {
        return getString(key, defaultValue);
    }

    public int getIntOrDefault(String key, int defaultValue) {
        return getInt(key, defaultValue);
    }

    public boolean getBooleanOrDefault(String key, boolean defaultValue) {
        return getBoolean(key, defaultValue);
    }

    /** Stores an int (such as a notification id) under the key. */
    public void put(String key, int value) {
        putInt(key, value);
    }

    public int get(String key) {
        return getInt(key);
    }

    // Rewrites every stored entry with encrypted keys and values, then sets migrationKey to true
    public void migrate(String migrationKey) {
        // Works from one snapshot of the store. The first pass removes every entry by its raw key,
        // and the second writes each old value back through the typed put methods, which encipher
        // it.
        try {
            Map<String, ?> oldValues = getAll();
            // An empty store skips both passes but still sets migrationKey.
            if ((null != oldValues) && oldValues.size() > 0) {
                for (Map.Entry<String, ?> entry : oldValues.entrySet()) {
                    // The only entry kept in the first pass is the one whose key matches the
                    // enciphered "isEncryptionMigrationInProgress" name, compared ignoring case.
                    if (!entry.getKey().equalsIgnoreCase(AesCipherHelper.getInstance().encrypt("isEncryptionMigrationInProgress", key))) {
                        removeUnencrypted(entry.getKey());
                    }
                }
                // The typed put methods catch their own errors. A value that fails to write here
                // is lost, because the first pass already removed it.
                for (Map.Entry<String, ?> entry : oldValues.entrySet()) {
                    if (entry.getValue() instanceof Boolean) {
                        putBoolean(entry.getKey(), (Boolean) entry.getValue());
                    } else if (entry.getValue() instanceof Integer) {
                        putInt(entry.getKey(), (Integer) entry.getValue());
                    } else if (entry.getValue() instanceof String) {
                        if (null != entry.getKey() && entry.getKey().equalsIgnoreCase("accessToken")) {
                            try {
                                // The old access token is first deciphered with AesCipher under
                                // the Android id alone, then rewritten in the new form. If that
                                // deciphering throws, the token is not rewritten.
                                String decryptedData = AesCipher.getInstance().decrypt(((String) entry.getValue()), StaticUtils.getAndroidId(MainApplication.getAppContext()));
                                putString(entry.getKey(), decryptedData);
                            } catch (Exception e) {
                                e.printStackTrace();
                                Logger3.logException("EncryptedSharedPrefsUtils", e);
                            }
                        } else {
                            putString(entry.getKey(), ((String) entry.getValue()));
                        }

                    } else if (entry.getValue() instanceof Long) {
                        putLong(entry.getKey(), (Long) entry.getValue());
                    } else if (entry.getValue() instanceof Float) {
                        putFloat(entry.getKey(), (Float) entry.getValue());
                    } else if (entry.getValue() instanceof Double) {
                        putDouble(entry.getKey(), (Double) entry.getValue());
                    } else if (entry.getValue() instanceof LinkedHashSet) {
                        putOrderedStringSet(entry.getKey(), (LinkedHashSet<String>) entry.getValue());
                    } else if (entry.getValue() instanceof Set) {
                        putStringSet(entry.getKey(), (Set<String>) entry.getValue());
                    }

                }
            }
            // Set only after both passes. An exception escaping the loops skips this and calls
            // MainApplication.logoutFromCrash instead.
            putBoolean(migrationKey, true);
        } catch (Exception e) {
            e.printStackTrace();
            Logger3.logException("EncryptedSharedPrefsUtils", e);
            MainApplication.logoutFromCrash();
        }
    }

    /**
     * Collects the context, mode, file name and suffix flag. build2 then opens the static store
     * that every instance method needs.
     */
    public static final class Builder {

        private Context context;
        /**
         * -1 marks the mode as unset, and build2 turns it into MODE_PRIVATE.
         */
        private int mode = -1;
        private String fileName;
        private boolean useSuffix = false;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        @SuppressLint({"WorldReadableFiles", "WorldWriteableFiles"})
        public Builder setMode(int mode) {
            // Any value other than these four constants throws here at once, not later at build
            // time.
            if (mode == Context.MODE_PRIVATE || mode == Context.MODE_WORLD_READABLE ||
                    mode == Context.MODE_WORLD_WRITEABLE || mode == Context.MODE_MULTI_PROCESS) {
                this.mode = mode;
            } else {
                throw new RuntimeException("The mode in the SharedPreference can" +
                        " only be set too ContextWrapper.MODE_PRIVATE, ContextWrapper" +
                        ".MODE_WORLD_READABLE, ContextWrapper.MODE_WORLD_WRITEABLE or " +
                        "ContextWrapper.MODE_MULTI_PROCESS");

            }

            return this;
        }

        public Builder setFileName(String name) {
            this.fileName = name;
            return this;
        }

        public Builder setUseSuffix(boolean useSuffix) {
            this.useSuffix = useSuffix;
            return this;
        }

        public void build2() {

            // A missing context is the only case that stops the build.
            if (context == null) {
                throw new RuntimeException(
                        "Context not set, please set context before building the Prefs instance.");
            }

            // An empty or null name becomes the package name, then "_preferences" is appended if
            // useSuffix is set; for example, package a.b gives a.b_preferences.
            if (TextUtils.isEmpty(fileName)) {
                fileName = context.getPackageName();
            }

            if (useSuffix) {
                fileName += "_preferences";
            }

            if (mode == -1) {
                mode = Context.MODE_PRIVATE;
            }

            // Each build replaces the static store that every instance method uses, but it leaves
            // the cipher key as it is.
            init(context, fileName, mode);

        }
    }
}
