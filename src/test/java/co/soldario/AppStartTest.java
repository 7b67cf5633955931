package co.soldario;

import android.content.Intent;
import android.os.Looper;

import co.soldario.application.MainApplication;
import co.soldario.backend.BackendServer;
import co.soldario.onboardinglogin.view.ui.OnboardingLoginActivity;
import co.soldario.splash.view.ui.SplashActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Map;

import unnamed.AppConfigStore;
import unnamed.MenuConfig;
import unnamed.SessionManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job A01/A02: the app process starts, the launcher screen fetches the global config and hands over
 * to onboarding-login.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = BackendServer.start(0);
        System.setProperty("soldario.baseUrl", backend.baseUrl());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void startupCompletesAndSplashHandsOver() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
        assertTrue(ShadowLog.getLogsForTag("MainApplicationTest").stream()
                .anyMatch(log -> "App Initialized".equals(log.msg)));

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(OnboardingLoginActivity.class.getName(), next.getComponent().getClassName());

        // The launch screen fetched the global config and stored it where its readers look.
        for (int i = 0; i < 100 && SessionManager.getInstance().getGlobalConfig() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("0", ((Map<?, ?>) ((Map<?, ?>) AppConfigStore.getInstance().getConfig()
                .get("appUpgrade")).get("android")).get("hard"));
        assertNotNull(MenuConfig.getInstance());
    }
}
