package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.EditText;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import co.soldario.R;
import co.soldario.TestBackend;
import co.soldario.activity.EnterPhoneActivity;
import co.soldario.backend.BackendServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Phone login rules against the backend stand-in: a pin checked by the backend (right
 * signs in, wrong is refused) and an empty number, or any number offline, sending nothing. The screens' hand-overs from the
 * router to Home run in AppStartTest's sign-up.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneLoginRulesTest {

    private static final String PHONE = "9877200001";

    private static BackendServer backend;
    private AuthRepository auth;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Before the app starts: its graph takes the base URL once.
        backend = TestBackend.start();
    }

    @AfterClass
    public static void stopBackend() {
        TestBackend.stop();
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

        // Offline, a number is not sent either: the screen says why.
        ConnectivityManager network = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(null);
        ((EditText) activity.findViewById(R.id.edtPhone)).setText("9877200002");
        activity.findViewById(R.id.verify_button).performClick();
        assertEquals(activity.getString(R.string.internet_not_available), ShadowToast.getTextOfLatestToast());
        assertEquals(before, backend.lastRequestHeaders());
    }

    private static void await(AtomicReference<Object> result) throws InterruptedException {
        for (int i = 0; i < 500 && result.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
