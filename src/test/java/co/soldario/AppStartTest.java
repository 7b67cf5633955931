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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job A01/A02: the app process starts and the launcher screen hands over to onboarding-login. */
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
    public void startupCompletesAndSplashHandsOver() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
        assertTrue(ShadowLog.getLogsForTag("MainApplicationTest").stream()
                .anyMatch(log -> "App Initialized".equals(log.msg)));

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(OnboardingLoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
