package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import co.soldario.R;
import co.soldario.TestBackend;
import co.soldario.activity.EditProfileActivity;
import co.soldario.activity.EnterPhoneActivity;
import co.soldario.activity.ScreenNavigationActivity;
import co.soldario.activity.SelectCountryActivity;
import co.soldario.countrymanager.us.googlesignin.view.ui.GoogleSignInUsActivity;
import co.soldario.googlesignin.view.ui.GoogleSignInActivity;
import co.soldario.registration.view.ui.RegistrationActivity;
import co.soldario.onboardingslider.view.ui.OnboardingActivity;
import co.soldario.usersettings.AccountSettingsActivity;

import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.api.Status;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Sign-in jobs around the phone login against the backend stand-in: pick
 * a country on the phone screen, Google sign-in (never signs in by itself here), deep links for
 * registered and unregistered users and logout from Account settings. The reminder push entry
 * runs in NotificationJobsTest. The registration form and the onboarding
 * route preference run in AppStartTest's sign-up.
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
    public void pickingACountryOnThePhoneScreenShowsItsCodes() {
        EnterPhoneActivity phone = Robolectric.buildActivity(EnterPhoneActivity.class).setup().get();
        phone.findViewById(R.id.countryCodeEditText).performClick();
        Intent pick = shadowOf(phone).getNextStartedActivity();
        SelectCountryActivity activity = Robolectric.buildActivity(SelectCountryActivity.class, pick).setup().get();
        ((EditText) activity.findViewById(R.id.select_country_search_edittext)).setText("United States");
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = activity.findViewById(R.id.select_country_listview);
        shadowOf(list).performItemClick(0);
        shadowOf(phone).receiveResult(pick, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        assertEquals("US +1", ((TextView) phone.findViewById(R.id.countryCodeEditText)).getText().toString());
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
    public void logoutForgetsTheUserAndAsksForThePhoneAgain() throws Exception {
        useSession("9877100002");
        UserProfile user = UserInformationHelper.getInstance().getCurrentUser();
        Activity settings = Robolectric.buildActivity(AccountSettingsActivity.class).setup().get();
        settings.findViewById(R.id.logout_layout).performClick();
        // The confirm dialog's buttons read on its white background.
        Button yes = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok_btn);
        assertEquals("Yes", yes.getText().toString());
        assertTrue(ColorUtils.calculateContrast(yes.getCurrentTextColor(), Color.WHITE) > 3);
        yes.performClick();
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
        Activity intro = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        intro.findViewById(R.id.btnSignUp).performClick();
        Intent intent = shadowOf(intro).getNextStartedActivity();
        shadowOf(intro).clearNextStartedActivities(); // the intro's notification permission request
        assertEquals("signUp", intent.getStringExtra("origin"));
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
