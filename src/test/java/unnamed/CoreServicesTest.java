package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The core services: preferences migrate to the encrypted store, the session survives reopening
 * the store, config values and flags come from the stored config with their defaults, and the
 * base URL follows its setting.
 */
@RunWith(RobolectricTestRunner.class)
public class CoreServicesTest {

    private static SharedPreferences open(String name) {
        Context context = RuntimeEnvironment.getApplication();
        new PreferenceStore.Builder().setContext(context).setMode(Context.MODE_PRIVATE).setFileName(name).build2();
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @After
    public void clearBaseUrl() {
        System.clearProperty(AppConfig3.BASE_URL_PROPERTY);
    }

    @Test
    public void migrateEncryptsPlainEntries() {
        SharedPreferences raw = open("migration");
        raw.edit().putString("currentUserId", "42").putInt("appVersion", 7).commit();

        PreferenceStore store = PreferenceStore.getInstance();
        store.putBoolean("isEncryptionMigrationInProgress", true);
        store.migrate("isEncrypted");
        store.putBoolean("isEncryptionMigrationInProgress", false);

        assertFalse(raw.contains("currentUserId"));
        assertEquals("42", store.getString("currentUserId", null));
        assertEquals(7, store.getInt("appVersion", 0));
        assertTrue(store.getBoolean("isEncrypted"));
        assertFalse(store.getBoolean("isEncryptionMigrationInProgress"));
    }

    @Test
    public void sessionIsRestoredFromTheStore() {
        open("session");
        SessionManager.getInstance().setAccessToken("token-1");
        SessionManager.getInstance().setCurrentUserId("u-7");

        open("session");
        assertEquals("token-1", PreferenceStore.getInstance().getString("accessToken", null));
        assertEquals("u-7", PreferenceStore.getInstance().getString("currentUserId", null));
        assertEquals("token-1", UserSession.getInstance().getToken());
        assertTrue(SessionManager.getInstance().isLoggedIn());
    }

    @Test
    public void configDefaultsAndFlags() {
        open("config");
        SessionManager.getInstance().setGlobalConfig("{}");
        assertEquals(3, AppConfig.getInstance().getMinSearchLength());
        assertTrue(FeatureFlags.getInstance().isPaymentEnabled(null));
        assertFalse(FeatureFlags.INSTANCE.isXpoolEnabled());
        assertFalse(FeatureFlags.INSTANCE.isBlocked("User Call"));

        SessionManager.getInstance().setGlobalConfig("{\"appConfig\":{\"minSearchLength\":5},"
                + "\"featureFlags\":{\"xpoolEnabled\":true,\"blockedFeatures\":[\"User Call\"]}}");
        assertEquals(5, AppConfig.getInstance().getMinSearchLength());
        assertTrue(FeatureFlags.INSTANCE.isXpoolEnabled());
        assertTrue(FeatureFlags.INSTANCE.isBlocked("User Call"));
    }

    @Test
    public void baseUrlFollowsItsSettingAndOverride() {
        open("urls");
        System.setProperty(AppConfig3.BASE_URL_PROPERTY, "http://127.0.0.1:9999/");
        assertEquals("http://127.0.0.1:9999/", UserSession.getInstance().getBaseUrl());
        assertEquals("http://127.0.0.1:9999/", AppConfig3.getInstance().getChatServerUrl());

        PreferenceStore.getInstance().putString("coreServerUrl", "http://127.0.0.1:7777/");
        assertEquals("http://127.0.0.1:7777/", AppConfig.getInstance().getBaseUrl());
    }
}
