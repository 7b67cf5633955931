package co.soldario;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.XmlResourceParser;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import co.soldario.activity.BaseAppCompatActivity;
import co.soldario.activity.EnterPhoneActivity;
import co.soldario.activity.MoreActivity;
import co.soldario.application.MainApplication;
import co.soldario.backend.BackendServer;
import co.soldario.home.HomeActivity;
import co.soldario.onboardinglogin.view.ui.OnboardingLoginActivity;
import co.soldario.search.route.view.SearchRouteActivity;
import co.soldario.splash.view.ui.SplashActivity;
import co.soldario.webView.WebViewActivity;

import me.philio.pinentry.PinEntryView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.AppConfigStore;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.LogoutManagerHelper;
import unnamed.MenuConfig;
import unnamed.RideJobsTest;
import unnamed.SessionManager;
import unnamed.ShareManager;
import unnamed.UserInformationHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app process starts, the launcher screen fetches the global config and hands over
 * to onboarding-login; a new user signs up from there to Home; and the behaviours every
 * screen shares.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
    }

    @AfterClass
    public static void stopBackend() {
        TestBackend.stop();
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
        AppConfigStore config = AppConfigStore.getInstance();
        for (int i = 0; i < 500 && !"0".equals(config.getString("appUpgrade.android.hard", null)); i++) {
            idle();
        }
        assertEquals("0", config.getString("appUpgrade.android.hard", null));
        assertNotNull(MenuConfig.getInstance());
    }

    @Test
    public void aNewUserSignsUpFromTheSplashToHome() throws Exception {
        Activity screen = next(Robolectric.buildActivity(SplashActivity.class).setup().get());
        screen = next(screen);
        assertEquals(screen.getString(R.string.login_with_phone), ((TextView) screen.findViewById(R.id.btnLogin)).getText().toString());
        screen.findViewById(R.id.btnLogin).performClick();
        screen = next(screen);
        ((EditText) screen.findViewById(R.id.edtPhone)).setText("9877000001");
        screen.findViewById(R.id.verify_button).performClick();
        screen = next(screen);

        PinEntryView pin = screen.findViewById(R.id.edtPinVerification);
        String otp = backend.otpFor("+91", "9877000001");
        pin.setText(otp.equals("0000") ? "1111" : "0000");
        for (int i = 0; i < 300 && !"Invalid OTP".equals(ShadowToast.getTextOfLatestToast()); i++) {
            idle();
        }
        assertEquals("Invalid OTP", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
        // The commute fetch after the PIN finds none saved, which is no error: no error status
        // is broadcast, so no "Bad request" bar.
        List<Integer> errors = new ArrayList<>();
        LocalBroadcastManager.getInstance(screen).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                errors.add(intent.getIntExtra("status_code", 0));
            }
        }, new IntentFilter("errorStatusCode"));
        pin.setText(otp);
        // A new user has no name yet: the app offers Google sign-in, which the user skips; the
        // form takes the email of the phone's Google account once contacts may be read.
        screen = next(screen);
        TestBackend.await(() -> ShadowLog.getLogsForTag("BaseRequest").stream()
                .anyMatch(log -> log.msg.contains("Response URL : " + backend.baseUrl() + "ride/preference")));
        idle();
        assertEquals(screen.getString(R.string.google_sign_in_heading), ((TextView) screen.findViewById(R.id.heading_sign_in)).getText().toString());
        assertEquals(Collections.emptyList(), errors);
        // The one-time code goes to no analytics event.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream().noneMatch(log -> log.msg.matches(".*=" + otp + "( .*)?")));
        // The profile the app keeps reads back the last-active time sent with the verified phone.
        TestBackend.await(() -> UserInformationHelper.getInstance().getCurrentUser().getActiveAlias() != null);
        assertNotNull(UserInformationHelper.getInstance().getCurrentUser().getActiveAlias());
        shadowOf(AccountManager.get(screen)).addAccount(new Account("asha@example.com", "com.google"));
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        screen.findViewById(R.id.action_skip).performClick();
        screen = next(screen);

        // The served config runs the friend-referral program: the form asks for a referral code.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.promoCodeEdtText).getVisibility());
        ((EditText) screen.findViewById(R.id.firstNameEdtText).findViewById(R.id.soldaRioMaterialTextView)).setText("Asha");
        ((EditText) screen.findViewById(R.id.lastNameEdtText).findViewById(R.id.soldaRioMaterialTextView)).setText("Rao");
        ((EditText) screen.findViewById(R.id.promoCodeEdtText).findViewById(R.id.soldaRioMaterialTextView)).setText("RAVI42");
        clickText(screen.findViewById(R.id.genderSegmentedBg), "Female");
        co.soldario.application.MainApplication.getInstance().database.setToken("fcm-signup");
        screen.findViewById(R.id.submitBtn).performClick();
        screen = next(screen);
        String userId = UserInformationHelper.getInstance().getCurrentUser().getUserIdAlias();
        assertEquals("Asha", backend.userFor(userId).get("firstName"));
        assertEquals("asha@example.com", backend.userFor(userId).get("email"));
        // The device's installation records the user's email, not their type.
        TestBackend.await(() -> backend.eventsOf("installation").stream().anyMatch(i -> "RegistrationFragment".equals(i.get("trigger"))));
        assertTrue(backend.eventsOf("installation").stream().anyMatch(i -> "RegistrationFragment".equals(i.get("trigger"))
                && "asha@example.com".equals(i.get("installationEmail"))));
        // The typed code is kept as the one the user was referred by; the user has their own to invite with.
        assertEquals("RAVI42", backend.userFor(userId).get("referralCode"));
        assertNotNull(ShareManager.getUserCode());
        assertEquals(backend.userFor(userId).get("promoCode"), ShareManager.getUserCode());

        // The commute: the route picked in the app's route search reaches the card, which saves it.
        screen.findViewById(R.id.post_ride_route).performClick();
        Intent search = shadowOf(screen).getNextStartedActivity();
        SearchRouteActivity route = Robolectric.buildActivity(SearchRouteActivity.class, search).setup().get();
        RideJobsTest.pickPlace(route, R.id.start_address_edtText, "powai");
        RideJobsTest.pickPlace(route, R.id.end_address_edtText, "bandra");
        route.findViewById(R.id.doneBtn).performClick();
        TestBackend.await(route::isFinishing);
        shadowOf(screen).receiveResult(search, 300, shadowOf(route).getResultIntent());
        screen.findViewById(R.id.continueButton).performClick();
        assertTrue(next(screen) instanceof HomeActivity);
        assertEquals("RIDER", TestBackend.call("GET", "ride/list/recurring", SessionManager.getInstance().getAccessToken(), null)
                .getAsJsonObject("result").entrySet().iterator().next().getValue().getAsJsonObject().get("userType").getAsString());

        // Logged out and in again, the user whose commute is saved lands on Home.
        new LogoutManagerHelper().requestUserInfo();
        Intent[] relogin = {null};
        TestBackend.await(() -> (relogin[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && relogin[0].getComponent() != null && EnterPhoneActivity.class.getName().equals(relogin[0].getComponent().getClassName()));
        screen = Robolectric.buildActivity(EnterPhoneActivity.class, relogin[0]).setup().get();
        ((EditText) screen.findViewById(R.id.edtPhone)).setText("9877000001");
        screen.findViewById(R.id.verify_button).performClick();
        screen = next(screen);
        ((PinEntryView) screen.findViewById(R.id.edtPinVerification)).setText(backend.otpFor("+91", "9877000001"));
        assertTrue(next(screen) instanceof HomeActivity);

        // Launched again, the signed-in user goes from the splash through onboarding-login to Home.
        assertTrue(next(next(Robolectric.buildActivity(SplashActivity.class).setup().get())) instanceof HomeActivity);
    }

    /** The bug-report shortcut starts the splash, which opens the form; the app's links open the splash. */
    @Test
    public void theBugReportShortcutAndTheAppsLinksOpenTheSplash() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        XmlResourceParser xml = app.getResources().getXml(R.xml.shortcuts);
        String ns = "http://schemas.android.com/apk/res/android";
        Intent shortcut = null;
        for (int event = xml.next(); event != XmlResourceParser.END_DOCUMENT; event = xml.next()) {
            if (event == XmlResourceParser.START_TAG && "intent".equals(xml.getName())) {
                shortcut = new Intent(xml.getAttributeValue(ns, "action")).setClassName(
                        xml.getAttributeValue(ns, "targetPackage"), xml.getAttributeValue(ns, "targetClass"));
            } else if (event == XmlResourceParser.START_TAG && "extra".equals(xml.getName())) {
                shortcut.putExtra(xml.getAttributeValue(ns, "name"), app.getString(xml.getAttributeResourceValue(ns, "value", 0)));
            }
        }
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, shortcut).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent form = shadowOf(splash).getNextStartedActivity();
        while (!WebViewActivity.class.getName().equals(form.getComponent().getClassName())) {
            form = shadowOf(splash).getNextStartedActivity();
        }
        assertEquals(app.getString(R.string.bugReportFormUrl), form.getStringExtra("url"));

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://carpool.example/invite?code=R7"));
        assertEquals(SplashActivity.class.getName(), app.getPackageManager().resolveActivity(link, 0).activityInfo.name);
    }

    /** A screen offers the upgrade the stored config asks for and tells of server errors and going offline. */
    @Test
    public void aScreenOffersTheUpgradeAndReportsServerErrorsAndGoingOffline() throws Exception {
        SessionManager.getInstance().setGlobalConfig("{\"appUpgrade\":{\"android\":{\"hard\":\"999999\",\"soft\":\"0\"},"
                + "\"title\":\"New version\",\"hard_message\":\"Please update\"}}");
        BaseAppCompatActivity.activeCount = 0;
        Activity screen = Robolectric.buildActivity(MoreActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Dialog upgrade = ShadowDialog.getLatestDialog();
        assertEquals("Please update", ((TextView) upgrade.findViewById(R.id.dialog_message)).getText().toString());
        assertFalse(shadowOf(upgrade).isCancelable());

        LocalBroadcastManager.getInstance(screen).sendBroadcast(new Intent("errorStatusCode").putExtra("status_code", 500));
        idle();
        View bar = screen.findViewById(R.id.snackbar_text);
        assertEquals(screen.getString(R.string.str_internal_server_error), ((TextView) bar).getText().toString());

        // The system's connectivity broadcast reaches the app-wide receiver, which tells the screen.
        screen.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra("networkInfo", ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED)));
        idle();
        bar = screen.findViewById(R.id.snackbar_text);
        assertEquals(screen.getString(R.string.internet_not_available), ((TextView) bar).getText().toString());
    }

    /** Waits for the screen the given one hands over to, and starts it as the system would. */
    @SuppressWarnings("unchecked")
    private static Activity next(Activity from) throws Exception {
        Intent intent = null;
        // Runtime permission requests (no component) are left unanswered.
        for (int i = 0; i < 500 && (intent == null || intent.getComponent() == null); i++) {
            idle();
            intent = shadowOf(from).getNextStartedActivity();
        }
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity next = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return next;
    }

    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(20);
    }

    private static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.performClick();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}
