package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import co.soldario.R;
import co.soldario.activity.EnterPhoneActivity;
import co.soldario.activity.PhoneVerificationActivity;
import co.soldario.backend.BackendServer;
import co.soldario.googlesignin.view.ui.GoogleSignInActivity;
import co.soldario.onboardinglogin.view.ui.OnboardingLoginActivity;
import co.soldario.onboardingslider.view.ui.OnboardingActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Phone login (A03-A05, A07) against the backend stand-in: the router, the slides with the login
 * choice, a number getting a pin, a pin checked by the backend (right signs in, wrong is refused),
 * an empty number sending nothing, and a new user going on to the name step after verification.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneLoginRulesTest {

    private static final String PHONE = "9876543210";

    private static BackendServer backend;
    private AuthRepository auth;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Before the app starts: its graph takes the base URL once.
        backend = BackendServer.start(0);
        System.setProperty(AppConfig3.BASE_URL_PROPERTY, backend.baseUrl());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
        System.clearProperty(AppConfig3.BASE_URL_PROPERTY);
    }

    @Before
    public void start() {
        Context context = RuntimeEnvironment.getApplication();
        NetworkInterceptor interceptor = new NetworkInterceptor(context);
        auth = new AuthRepository(new AuthRemoteDataSource(
                AuthApiFactory.provide(ApiRetrofitFactory.provide(OkHttpClientFactory.provide(interceptor))),
                context, interceptor));
    }

    @Test
    public void theBackendSignsInWithTheRightPinOnly() throws Exception {
        AtomicReference<Object> sent = new AtomicReference<>();
        auth.requestVerificationCode(PHONE, "+91", "IN", (result, e) -> sent.set(e != null ? e : result));
        await(sent);
        assertTrue(sent.get() instanceof Map);
        String pin = backend.otpFor("+91", PHONE);
        assertNotNull(pin);

        AtomicReference<Object> wrong = new AtomicReference<>();
        auth.submitVerificationCode(PHONE, "+91", pin.equals("0000") ? "1111" : "0000", null, null, "device",
                (user, e) -> wrong.set(e != null ? e : user));
        await(wrong);
        assertEquals("Invalid OTP", ((Exception) wrong.get()).getMessage());
        assertTrue(!auth.isSignedIn());

        AtomicReference<Object> right = new AtomicReference<>();
        auth.submitVerificationCode(PHONE, "+91", pin, null, null, "device", (user, e) -> right.set(e != null ? e : user));
        await(right);
        assertNotNull(((UserProfile) right.get()).getUserIdAlias());
        assertTrue(auth.isSignedIn());
    }

    @Test
    public void aLaunchedNewUserIsShownTheOnboarding() {
        Activity activity = Robolectric.buildActivity(OnboardingLoginActivity.class).setup().get();
        assertEquals(OnboardingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aNumberGetsAPinAndGoesOnToVerification() throws Exception {
        EnterPhoneActivity activity = Robolectric.buildActivity(EnterPhoneActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edtPhone)).setText("98765 00003");
        activity.findViewById(R.id.verify_button).performClick();
        Intent next = null;
        for (int i = 0; i < 500 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
            Thread.sleep(20);
        }
        assertEquals(PhoneVerificationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("+919876500003", next.getStringExtra("phoneNumber"));
        assertNotNull(backend.otpFor("+91", "9876500003"));
    }

    @Test
    public void anEmptyNumberAsksForOneAndSendsNothing() {
        EnterPhoneActivity activity = Robolectric.buildActivity(EnterPhoneActivity.class).setup().get();
        Map<String, String> before = backend.lastRequestHeaders();
        ((EditText) activity.findViewById(R.id.edtPhone)).setText("  ");
        activity.findViewById(R.id.verify_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please enter valid phone number.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(before, backend.lastRequestHeaders());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aNewUserGoesOnToTheNameStepAfterVerification() throws Exception {
        AtomicReference<Object> sent = new AtomicReference<>();
        auth.requestVerificationCode(PHONE, "+91", "IN", (result, e) -> sent.set(result));
        await(sent);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhoneVerificationActivity.class)
                .putExtra("phoneNumber", "+91" + PHONE).putExtra("mobileCode", "+91").putExtra("countryCode", "IN");
        Activity activity = Robolectric.buildActivity(PhoneVerificationActivity.class, intent).setup().get();
        ((me.philio.pinentry.PinEntryView) activity.findViewById(R.id.edtPinVerification))
                .setText(backend.otpFor("+91", PHONE));
        Intent next = null;
        for (int i = 0; i < 500 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
            Thread.sleep(20);
        }
        assertEquals(GoogleSignInActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void onboardingShowsOneSlidePerTitleAndLeadsToThePhoneLogin() {
        Activity activity = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        assertEquals(3, pager.getAdapter().getCount());
        activity.findViewById(R.id.btnLogin).performClick();
        assertEquals(EnterPhoneActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private static void await(AtomicReference<Object> result) throws InterruptedException {
        for (int i = 0; i < 500 && result.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
