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
import co.soldario.home.HomeActivity;
import co.soldario.paymentsummary.view.ui.PaymentSummaryActivity;
import co.soldario.razorpay.view.ui.RazorpayActivity;
import co.soldario.subscription.view.ui.SubscriptionActivity;
import co.soldario.transaction.TransactionActivity;
import co.soldario.userpass.v2.view.PassActivity;
import co.soldario.payout.view.ui.PayoutActivity;
import co.soldario.redeem.redeemlist.view.ui.RedeemListActivity;
import co.soldario.stripe.view.ui.StripePaymentActivity;
import co.soldario.userpass.v2.view.PayViaActivity;
import co.soldario.TestBackend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import androidx.fragment.app.FragmentActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.SessionManager;
import unnamed.UserRepository;

/**
 * Jobs F01-F07, F09, F11, F13, F14: the wallet and its history, the subscription checkout through each
 * gateway (all answering unpaid), the result screen, payout details saved, the payment app chooser.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentJobsTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        TestBackend.start();
    }

    @AfterClass
    public static void stopBackend() {
        TestBackend.stop();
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

        // Shown again: the payout link opens the form filled from the refreshed profile.
        TestBackend.useSession(user, "Asha");
        UserRepository.getInstance().saveUserFromMap(user[1], new Gson().fromJson(
                TestBackend.call("GET", "user", user[0], null).getAsJsonObject("result"), Map.class));
        Intent link = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("screen", "PAYOUT_DETAILS");
        Intent edit = shadowOf(Robolectric.buildActivity(HomeActivity.class, link).setup().get()).getNextStartedActivity();
        PayoutActivity again = Robolectric.buildActivity(PayoutActivity.class, edit).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("50100012345678", ((EditText) again.findViewById(R.id.etAccountNumber)).getText().toString());
        assertEquals("Asha Rao", ((EditText) again.findViewById(R.id.etName)).getText().toString());
        assertEquals("9800000003", ((EditText) again.findViewById(R.id.etMobile)).getText().toString());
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

    /** A new user whose stored profile is the backend's, with the given wallet balances there. */
    private static String[] userWithBalance(String phone, String balances) throws Exception {
        String[] user = TestBackend.signIn(phone);
        TestBackend.useSession(user, "Ravi");
        TestBackend.call("POST", "user/update", user[0], balances);
        UserRepository.getInstance().saveUserFromMap(user[1], new Gson().fromJson(
                TestBackend.call("GET", "user", user[0], null).getAsJsonObject("result"), Map.class));
        return user;
    }

    private static Intent awaitStarted(Activity activity) throws InterruptedException {
        Intent started = null;
        for (int i = 0; i < 100 && started == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(30);
            started = shadowOf(activity).getNextStartedActivity();
        }
        return started;
    }

    /** Subscription screen (plans from the backend) -> activate -> checkout, bought with its gateway. */
    private static Intent checkoutGateway(PaymentSummaryActivity[] checkout) throws Exception {
        SubscriptionActivity subscription = Robolectric.buildActivity(SubscriptionActivity.class).setup().get();
        ViewGroup player = subscription.findViewById(R.id.player_fragment);
        for (int i = 0; i < 100 && player.getChildCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(30);
        }
        subscription.findViewById(R.id.activate_subscription_button).performClick();
        Intent summary = shadowOf(subscription).getNextStartedActivity();
        checkout[0] = Robolectric.buildActivity(PaymentSummaryActivity.class, summary).setup().get();
        checkout[0].findViewById(R.id.actionButton).performClick();
        return awaitStarted(checkout[0]);
    }

    @Test
    public void walletTabShowsTheBackendBalanceAndTheHistoryLinkOpensTheTransactions() throws Exception {
        userWithBalance("9810000001", "{\"currentRideBalance\":42.5,\"currentRechargedBalance\":120}");
        Intent wallet = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("screen", "WALLET");
        FragmentActivity home = Robolectric.buildActivity(HomeActivity.class, wallet).setup().get();
        TextView recharged = null;
        for (int i = 0; i < 100 && (recharged == null || !"120.0".contentEquals(recharged.getText())); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(30);
            recharged = home.findViewById(R.id.valueView1);
        }
        assertEquals("120.0", recharged.getText().toString());
        assertEquals("42.5", ((TextView) home.findViewById(R.id.valueView2)).getText().toString());

        Intent history = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("screen", "TRANSACTION_HISTORY");
        HomeActivity links = Robolectric.buildActivity(HomeActivity.class, history).setup().get();
        Intent started = shadowOf(links).getNextStartedActivity();
        assertEquals(TransactionActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("TRANSACTION_HISTORY", started.getStringExtra("screenName"));
    }

    /** Done-when: plans listed, Razorpay opened and left unpaid, the checkout says so, the history shows the unpaid order. */
    @Test
    public void razorpayCheckoutLeftUnpaidIsReportedAndListedUnpaidInTheHistory() throws Exception {
        String[] user = userWithBalance("9810000002", "{}");
        SessionManager.getInstance().setGlobalConfig("{}");
        PaymentSummaryActivity[] checkout = new PaymentSummaryActivity[1];
        Intent razorpay = checkoutGateway(checkout);
        JsonObject summary = new Gson().fromJson(checkout[0].getIntent().getStringExtra("paymentSummaryData"), JsonObject.class);
        assertEquals("Quarterly", summary.getAsJsonArray("subscriptionsPlans").get(1).getAsJsonObject().get("title").getAsString());
        assertEquals(RazorpayActivity.class.getName(), razorpay.getComponent().getClassName());
        assertEquals("19900.0", razorpay.getStringExtra("amount"));
        RazorpayActivity gateway = Robolectric.buildActivity(RazorpayActivity.class, razorpay).setup().get();
        Intent sdk = shadowOf(gateway).getNextStartedActivity();
        shadowOf(gateway).receiveResult(sdk, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        // The SDK's own "Payment Error" sheet first, then the app's error dialog.
        for (int i = 0; i < 3 && !gateway.isFinishing(); i++) {
            ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, shadowOf(gateway).getResultCode());
        shadowOf(checkout[0]).receiveResult(razorpay, 2, shadowOf(gateway).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Transaction canceled by user", ShadowToast.getTextOfLatestToast());

        JsonElement order = TestBackend.call("GET", "payment/transactions", user[0], null).getAsJsonArray("result").get(0);
        assertEquals("created", order.getAsJsonObject().get("status").getAsString());
        TransactionActivity history = Robolectric.buildActivity(TransactionActivity.class).setup().get();
        TextView status = null;
        for (int i = 0; i < 100 && status == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(30);
            status = history.findViewById(R.id.transactionSettlementStatusLabel);
        }
        assertEquals("created", status.getText().toString());
        assertEquals("razorpay", ((TextView) history.findViewById(R.id.transactionSubTypeLabel)).getText().toString());
    }

    /** The same checkout with Stripe switched on opens the card screen; leaving it pays nothing. */
    @Test
    public void stripeCheckoutLeftUnpaidRecordsNoPayment() throws Exception {
        String[] user = userWithBalance("9810000003", "{}");
        SessionManager.getInstance().setGlobalConfig("{\"featureFlags\":{\"stripeEnabled\":true},\"paymentConfig\":{\"stp\":{\"key\":\"pk_test_1\"}}}");
        java.lang.reflect.Method initStripe = co.soldario.application.MainApplication.class.getDeclaredMethod("initStripe");
        initStripe.setAccessible(true);
        initStripe.invoke(RuntimeEnvironment.getApplication());
        PaymentSummaryActivity[] checkout = new PaymentSummaryActivity[1];
        Intent card = checkoutGateway(checkout);
        JsonObject order = TestBackend.call("GET", "payment/transactions", user[0], null).getAsJsonArray("result").get(0).getAsJsonObject();
        assertEquals(StripePaymentActivity.class.getName(), card.getComponent().getClassName());
        assertEquals("pi_" + order.get("orderId").getAsString() + "_secret", card.getStringExtra("clientSecret"));

        StripePaymentActivity stripe = Robolectric.buildActivity(StripePaymentActivity.class, card).setup().get();
        shadowOf(stripe).receiveResult(shadowOf(stripe).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertTrue(stripe.isFinishing());
        shadowOf(checkout[0]).receiveResult(card, shadowOf(stripe).getResultCode(), shadowOf(stripe).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("created", TestBackend.call("GET", "payment/transactions", user[0], null)
                .getAsJsonArray("result").get(0).getAsJsonObject().get("status").getAsString());
    }

    @Test
    public void ridePassScreenOpensTitledWithItsPassPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PassActivity.class).putExtra("tripId", "t1");
        PassActivity pass = Robolectric.buildActivity(PassActivity.class, intent).setup().get();
        assertEquals("Buy Rides", ((TextView) pass.findViewById(R.id.txtTitle)).getText().toString());
        assertEquals("t1", pass.getSupportFragmentManager().findFragmentById(R.id.home_container).getArguments().getString("tripId"));
    }
}
