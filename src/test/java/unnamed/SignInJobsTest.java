package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ListView;

import java.util.concurrent.atomic.AtomicReference;

import co.soldario.R;
import co.soldario.activity.EditProfileActivity;
import co.soldario.activity.EnterPhoneActivity;
import co.soldario.activity.NotificationActivity;
import co.soldario.activity.ScreenNavigationActivity;
import co.soldario.activity.SelectCountryActivity;
import co.soldario.backend.BackendServer;
import co.soldario.home.HomeActivity;
import co.soldario.search.route.view.SearchRouteActivity;
import co.soldario.countrymanager.us.googlesignin.view.ui.GoogleSignInUsActivity;
import co.soldario.googlesignin.view.ui.GoogleSignInActivity;
import co.soldario.registration.view.ui.RegistrationActivity;
import co.soldario.ridepreference.view.ui.OnboardingRidePreferenceActivity;
import co.soldario.ridepreference.RidePreferenceActivity;

import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.api.Status;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Sign-in jobs around the phone login (A06, A08-A14) against the backend stand-in: pick a
 * country, Google sign-in (never signs in by itself here), the registration form, the onboarding
 * route preference, deep links for registered and unregistered users, the reminder push entry and
 * logout.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInJobsTest {

    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = BackendServer.start(0);
        System.setProperty(AppConfig3.BASE_URL_PROPERTY, backend.baseUrl());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
        System.clearProperty(AppConfig3.BASE_URL_PROPERTY);
    }

    @Test
    public void pickingACountryReturnsItsCodes() {
        SelectCountryActivity activity = Robolectric.buildActivity(SelectCountryActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.select_country_search_edittext)).setText("United States");
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = activity.findViewById(R.id.select_country_listview);
        shadowOf(list).performItemClick(0);
        assertEquals(100, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("US", result.getStringExtra("CountryCode"));
        assertEquals("+1", result.getStringExtra("MobileCode"));
    }

    @Test
    public void aDeepLinkAsksAnUnknownUserToRegisterAndOpensTheScreenForAUser() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("soldario://edit_profile"));
        assertEquals(ScreenNavigationActivity.class.getName(), RuntimeEnvironment.getApplication()
                .getPackageManager().resolveActivity(link, 0).activityInfo.name);
        Activity activity = Robolectric.buildActivity(ScreenNavigationActivity.class, link).setup().get();
        assertEquals("Please register first.", ShadowToast.getTextOfLatestToast());
        assertEquals(EnterPhoneActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        signIn("9876500001");
        activity = Robolectric.buildActivity(ScreenNavigationActivity.class, link).setup().get();
        assertEquals(EditProfileActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theReminderPushOpensTheRidePreference() {
        Activity activity = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        assertEquals(RidePreferenceActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logoutForgetsTheUserAndAsksForThePhoneAgain() throws Exception {
        signIn("9876500002");
        UserProfile user = UserInformationHelper.getInstance().getCurrentUser();
        new LogoutManagerHelper().requestUserInfo();
        Intent next = null;
        for (int i = 0; i < 500 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            Thread.sleep(20);
        }
        assertEquals(EnterPhoneActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("relogin", false));
        assertFalse(user.isValid());
    }

    @Test
    public void theInGoogleSignInOpensGooglesPickerAndTheFormWithoutIt() {
        Activity activity = Robolectric.buildActivity(GoogleSignInActivity.class).setup().get();
        // The Google button takes clicks on the button it wraps.
        ((ViewGroup) activity.findViewById(R.id.google_sign_in_button)).getChildAt(0).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(picker, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(activity).getNextStartedActivity());
        activity.findViewById(R.id.action_skip).performClick();
        assertEquals(RegistrationActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theUsGoogleSignUpOpensThePickerAndACancelLeavesTheScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoogleSignInUsActivity.class)
                .putExtra("origin", "signUp");
        Activity activity = Robolectric.buildActivity(GoogleSignInUsActivity.class, intent).setup().get();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertTrue(picker.getComponent().getClassName().startsWith("com.google.android.gms.auth"));
        shadowOf(activity).receiveResult(picker, Activity.RESULT_CANCELED, new Intent()
                .putExtra("googleSignInStatus", new Status(GoogleSignInStatusCodes.SIGN_IN_CANCELLED)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.google_sign_in_button).getVisibility());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theRegistrationFormSavesTheNameAndGoesOnToTheRidePreference() throws Exception {
        signIn("9876500004");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegistrationActivity.class)
                .putExtra("email", "asha@example.com").putExtra("fName", "Asha").putExtra("lName", "Rao");
        // Not made visible: the form's hinted fields lay out again on every frame under Robolectric.
        Activity activity = Robolectric.buildActivity(RegistrationActivity.class, intent).create().start().resume().get();
        clickText(activity.findViewById(R.id.genderSegmentedBg), "Female");
        activity.findViewById(R.id.submitBtn).performClick();
        Intent next = null;
        for (int i = 0; i < 500 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
            Thread.sleep(20);
        }
        assertEquals(OnboardingRidePreferenceActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Asha", UserInformationHelper.getInstance().getCurrentUser().getFirstNameAlias());
    }

    @Test
    public void theOnboardingRoutePreferenceIsSavedAndHomeOpens() throws Exception {
        signIn("9876500005");
        Activity activity = Robolectric.buildActivity(OnboardingRidePreferenceActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.post_ride_route).performClick();
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchRouteActivity.class.getName(), search.getComponent().getClassName());
        String route = "{'startPlace':{'address':'Baner, Pune','city':'Pune','location':{'latitude':18.56,'longitude':73.78}},"
                + "'endPlace':{'address':'Hinjewadi, Pune','city':'Pune','location':{'latitude':18.59,'longitude':73.73}},"
                + "'routes':[{'startLocation':{'latitude':18.56,'longitude':73.78},'endLocation':{'latitude':18.59,"
                + "'longitude':73.73},'overviewPolyline':'_p~iF~ps|U_ulLnnqC','distanceInMeter':8000}]}";
        shadowOf(activity).receiveResult(search, 300, new Intent().putExtra("routeInformation", route.replace('\'', '"')));
        activity.findViewById(R.id.continueButton).performClick();
        Intent next = null;
        for (int i = 0; i < 500 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
            Thread.sleep(20);
        }
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }

    private static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Signs a user in through the app's phone verifier with the pin the backend issued. */
    private static void signIn(String phone) throws Exception {
        NetworkInterceptor interceptor = new NetworkInterceptor(RuntimeEnvironment.getApplication());
        PhoneVerifier verifier = new AuthRepository(new AuthRemoteDataSource(AuthApiFactory.provide(
                ApiRetrofitFactory.provide(OkHttpClientFactory.provide(interceptor))),
                RuntimeEnvironment.getApplication(), interceptor));
        AtomicReference<Object> done = new AtomicReference<>();
        verifier.requestVerificationCode(phone, "+91", "IN", (result, e) -> done.set(result));
        await(done);
        done.set(null);
        verifier.submitVerificationCode(phone, "+91", backend.otpFor("+91", phone), null, null, "device",
                (user, e) -> done.set(user));
        await(done);
        for (int i = 0; i < 500 && UserInformationHelper.getInstance().getCurrentUser() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static void await(AtomicReference<Object> result) throws InterruptedException {
        for (int i = 0; i < 500 && result.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
