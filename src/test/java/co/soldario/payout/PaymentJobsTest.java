package co.soldario.payout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import co.soldario.R;
import co.soldario.activity.PaymentStatusActivity;
import co.soldario.activity.PaytmPaymentActivity;
import co.soldario.backend.BackendServer;
import co.soldario.payout.view.ui.PayoutActivity;
import co.soldario.redeem.redeemlist.view.ui.RedeemListActivity;
import co.soldario.stripe.view.ui.StripePaymentActivity;
import co.soldario.userpass.v2.view.PayViaActivity;
import co.soldario.TestBackend;

import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Jobs F06, F07, F09, F14: a gateway that answers unpaid, the result screen, payout details saved,
 * the payment app chooser.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentJobsTest {

    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void paytmCheckoutLeftUnpaidReturnsTheErrorResult() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaytmPaymentActivity.class)
                .putExtra("ORDER_ID", "o1").putExtra("TXN_AMOUNT", "120").putExtra("TXN_ID", "t1")
                .putExtra("TRANSACTION_TYPE", "WALLET_RECHARGE");
        PaytmPaymentActivity paytm = Robolectric.buildActivity(PaytmPaymentActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(paytm.isFinishing());
        assertEquals(2, shadowOf(paytm).getResultCode());
        assertEquals("t1", shadowOf(paytm).getResultIntent().getStringExtra("TXN_ID"));
    }

    @Test
    public void resultScreenSaysAnUnpaidTransferFailed() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentStatusActivity.class)
                .putExtra("txnAmount", "120").putExtra("orderId", "o1");
        PaymentStatusActivity status = Robolectric.buildActivity(PaymentStatusActivity.class, intent).setup().get();
        assertEquals("Transfer Failed", ((TextView) status.findViewById(R.id.successful_Label)).getText().toString());
        assertEquals("OrderId : o1", ((TextView) status.findViewById(R.id.order_id_Label)).getText().toString());
    }

    @Test
    public void payViaListsOnlyInstalledAppsAndReturnsTheChosenOne() {
        PackageInfo phonePe = new PackageInfo();
        phonePe.packageName = "com.phonepe.app";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(phonePe);
        PayViaActivity payVia = Robolectric.buildActivity(PayViaActivity.class).setup().get();
        ListView apps = (ListView) ((ViewGroup) payVia.findViewById(R.id.containerPaymentVia)).getChildAt(0);
        assertEquals(1, apps.getCount());
        assertEquals("PhonePe", apps.getItemAtPosition(0));

        apps.performItemClick(null, 0, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(payVia).getResultCode());
        assertEquals("UPI", shadowOf(payVia).getResultIntent().getStringExtra("EXTRA_PAYMENT_METHOD"));
    }

    @Test
    public void payoutDetailsEnteredAreSavedOnTheBackend() throws Exception {
        String[] user = TestBackend.signIn("9800000003");
        TestBackend.useSession(user, "Asha");
        PayoutActivity payout = Robolectric.buildActivity(PayoutActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        payout.findViewById(R.id.btnAction).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) payout.findViewById(R.id.etName)).setText("Asha Rao");
        ((EditText) payout.findViewById(R.id.etMobile)).setText("9800000003");
        ((EditText) payout.findViewById(R.id.etEmail)).setText("asha@example.com");
        ((EditText) payout.findViewById(R.id.etAccountNumber)).setText("50100012345678");
        ((CheckBox) payout.findViewById(R.id.cbTerms)).setChecked(true);
        payout.findViewById(R.id.btnSubmit).performClick();

        JsonObject saved = null;
        for (int i = 0; i < 100 && saved == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            JsonObject me = TestBackend.call("GET", "user", user[0], null).getAsJsonObject("result");
            saved = me.getAsJsonObject("payoutDetail");
            Thread.sleep(50);
        }
        assertTrue(saved.toString(), saved.toString().contains("Asha Rao"));
        assertTrue(saved.toString(), saved.toString().contains("50100012345678"));
    }

    @Test
    public void redeemListShowsItsTitleAndTheListFragment() {
        RedeemListActivity redeem = Robolectric.buildActivity(RedeemListActivity.class).setup().get();
        assertEquals(redeem.getString(R.string.initiate_payment),
                ((TextView) redeem.findViewById(R.id.txtTitle)).getText().toString());
        assertTrue(redeem.getSupportFragmentManager().findFragmentById(R.id.redeemContainer) != null);
    }

    /** The app sets Stripe up at start from the stored config's Stripe key; the card screen follows. */
    @Test
    public void stripePaymentOpensTheAddCardScreenOnceTheConfigHasAKey() throws Exception {
        unnamed.SessionManager.getInstance().setGlobalConfig("{\"paymentConfig\":{\"stp\":{\"key\":\"pk_test_1\"}}}");
        java.lang.reflect.Method initStripe = co.soldario.application.MainApplication.class.getDeclaredMethod("initStripe");
        initStripe.setAccessible(true);
        initStripe.invoke(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StripePaymentActivity.class)
                .putExtra("clientSecret", "pi_1_secret_2").putExtra("txnId", "t9");
        StripePaymentActivity stripe = Robolectric.buildActivity(StripePaymentActivity.class, intent).setup().get();
        assertEquals("com.stripe.android.view.AddPaymentMethodActivity",
                shadowOf(stripe).getNextStartedActivity().getComponent().getClassName());
    }
}
