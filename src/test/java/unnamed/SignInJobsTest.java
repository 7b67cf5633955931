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
import android.widget.ListView;

import co.soldario.R;
import co.soldario.TestBackend;
import co.soldario.activity.EditProfileActivity;
import co.soldario.activity.EnterPhoneActivity;
import co.soldario.activity.NotificationActivity;
import co.soldario.activity.ScreenNavigationActivity;
import co.soldario.activity.SelectCountryActivity;
import co.soldario.countrymanager.us.googlesignin.view.ui.GoogleSignInUsActivity;
import co.soldario.googlesignin.view.ui.GoogleSignInActivity;
import co.soldario.registration.view.ui.RegistrationActivity;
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
 * Sign-in jobs around the phone login (A06, A08, A09, A12-A14) against the backend stand-in: pick
 * a country, Google sign-in (never signs in by itself here), deep links for registered and
 * unregistered users, the reminder push entry and logout. The registration form and the onboarding
 * route preference (A10, A11) run in AppStartTest's sign-up.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInJobsTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        TestBackend.start();
    }

    @AfterClass
    public static void stopBackend() {
        TestBackend.stop();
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

        useSession("9877100001");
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
        useSession("9877100002");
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

    /** A user signed in on the backend stand-in is the app's signed-in user. */
    private static void useSession(String phone) throws Exception {
        TestBackend.useSession(TestBackend.signIn(phone), "Asha");
    }
}
