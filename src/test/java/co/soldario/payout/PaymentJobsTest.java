package co.soldario.payout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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
import co.soldario.home.HomeJobsTest;
import co.soldario.paymentsummary.view.ui.PaymentSummaryActivity;
import co.soldario.razorpay.view.ui.RazorpayActivity;
import co.soldario.subscription.view.ui.SubscriptionActivity;
import co.soldario.transaction.TransactionActivity;
import co.soldario.userpass.v2.view.PassActivity;
import co.soldario.userpass.v2.view.PassDetailActivity;
import co.soldario.payout.view.ui.PayoutActivity;
import co.soldario.redeem.redeemdetails.RedeemDetailsActivity;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import unnamed.SessionManager;
import unnamed.UserRepository;
import unnamed.WalletManager;

/**
 * The wallet and its history, the subscription checkout through each
 * gateway picked on "pay via" (all answering unpaid) and the result screen, payout details saved,
 * redeeming the balance, ride passes.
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

    /** Each field of the form, found by its label, is checked (the account number typed twice alike), saved as typed and stored with the user the backend answers: shown again for editing and in the wallet. */
    @Test
    public void payoutDetailsEnteredAreSavedOnTheBackend() throws Exception {
        String[] user = TestBackend.signIn("9800000003");
        TestBackend.useSession(user, "Asha");
        // A new user as the sign-in stores it, with no payout account yet: the payout link opens an empty form.
        UserRepository.getInstance().saveUserFromMap(user[1], new Gson().fromJson(
                TestBackend.call("GET", "user", user[0], null).getAsJsonObject("result"), Map.class));
        Intent newUserLink = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("screen", "PAYOUT_DETAILS");
        PayoutActivity empty = Robolectric.buildActivity(PayoutActivity.class,
                TestBackend.nextStarted(Robolectric.buildActivity(HomeActivity.class, newUserLink).setup().get())).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", ((EditText) empty.findViewById(R.id.etAccountNumber)).getText().toString());
        PayoutActivity payout = Robolectric.buildActivity(PayoutActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        payout.findViewById(R.id.btnAction).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        type(payout, "Beneficiary name", "Asha Rao");
        type(payout, "IFSC code", "HDFC0001234");
        ((CheckBox) payout.findViewById(R.id.cbTerms)).setChecked(true);
        payout.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please enter the account number", ShadowToast.getTextOfLatestToast());
        type(payout, "Account number", "50100012345678");
        type(payout, "Re-enter account number", "50100012345687");
        payout.findViewById(R.id.btnSubmit).performClick();
        assertEquals("The account numbers do not match", ShadowToast.getTextOfLatestToast());
        type(payout, "Re-enter account number", "50100012345678");
        payout.findViewById(R.id.btnSubmit).performClick();

        TestBackend.await(() -> storedPayout(user) != null);
        JsonObject saved = storedPayout(user);
        assertEquals("50100012345678", saved.get("accountNumber").getAsString());
        assertEquals("Asha Rao", saved.get("beneficiaryName").getAsString());
        assertEquals("HDFC0001234", saved.get("ifscCode").getAsString());

        // Shown again, with no new fetch of the user: the payout link opens the form filled from the user the
        // submit answered and stored, and the wallet reads the account.
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != null);
        android.app.Dialog submitted = ShadowDialog.getLatestDialog();
        assertEquals(payout.getString(R.string.payout_details_submitted), ((TextView) submitted.findViewById(R.id.dialog_title)).getText().toString());
        submitted.findViewById(R.id.dialog_ok_btn).performClick();
        assertTrue(payout.isFinishing());
        Intent link = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("screen", "PAYOUT_DETAILS");
        Intent edit = TestBackend.nextStarted(Robolectric.buildActivity(HomeActivity.class, link).setup().get());
        PayoutActivity again = Robolectric.buildActivity(PayoutActivity.class, edit).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("50100012345678", field(again.getWindow().getDecorView(), "Account number").getText().toString());
        assertEquals("HDFC0001234", field(again.getWindow().getDecorView(), "IFSC code").getText().toString());
        assertEquals("Asha Rao", field(again.getWindow().getDecorView(), "Beneficiary name").getText().toString());
        Intent wallet = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("screen", "WALLET");
        FragmentActivity home = Robolectric.buildActivity(HomeActivity.class, wallet).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Asha Rao", ((TextView) home.findViewById(R.id.accountTitleText)).getText().toString());
        assertEquals("50100012345678 / HDFC0001234", ((TextView) home.findViewById(R.id.accountDetailsText)).getText().toString());
    }

    /** Types the text into the screen's field labelled with the hint. */
    private static void type(Activity screen, String hint, String text) {
        field(screen.getWindow().getDecorView(), hint).setText(text);
    }

    private static EditText field(android.view.View root, String hint) {
        return (EditText) find(root, view -> view instanceof EditText && hint.contentEquals(((EditText) view).getHint()));
    }

    /** The first view under root that the test accepts, or null. */
    private static android.view.View find(android.view.View view, java.util.function.Predicate<android.view.View> test) {
        if (test.test(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            android.view.View found = find(((ViewGroup) view).getChildAt(i), test);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The modes come from the backend; an amount over the mode's limit is refused, one within it is redeemed, and only the rest is offered again. */
    @Test
    public void redeemFromTheHomeMenuPaysOutAnAmountWithinTheModeLimits() throws Exception {
        String[] user = userWithBalance("9200000003", "{\"userDetails\":{\"redeemableReferralBalance\":300}}");
        RedeemListActivity redeem = TestBackend.openFromHomeMenu(R.string.initiate_payment, RedeemListActivity.class);
        ListView modes = (ListView) redeem.getSupportFragmentManager().findFragmentById(R.id.redeemContainer).getView();
        TestBackend.await(() -> modes.getCount() == 2);
        assertEquals("UPI", modes.getItemAtPosition(1));
        modes.performItemClick(null, 1, 1);
        RedeemDetailsActivity form = Robolectric.buildActivity(RedeemDetailsActivity.class, shadowOf(redeem).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("UPI", ((TextView) form.findViewById(R.id.txtTitle)).getText().toString());
        assertEquals("300.00", ((TextView) form.findViewById(R.id.available_credit_lable)).getText().toString());

        EditText amount = form.findViewById(R.id.redeemAmountInput);
        amount.setText("600");
        form.findViewById(R.id.redeemButton).performClick();
        assertTrue(amount.getError() != null);
        amount.setText("250");
        form.findViewById(R.id.redeemButton).performClick();
        TestBackend.await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);
        android.app.Dialog done = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals(50.0, TestBackend.call("GET", "user", user[0], null).getAsJsonObject("result")
                .getAsJsonObject("userDetails").get("redeemableReferralBalance").getAsDouble(), 0.001);
        done.findViewById(R.id.dialog_ok_btn).performClick();
        assertTrue(form.isFinishing());
        // Opened again, the redeem screen offers only what is left: 200 more is refused.
        TestBackend.await(() -> WalletManager.getInstance().getWallet().getCredit() == 50);
        RedeemListActivity again = TestBackend.openFromHomeMenu(R.string.initiate_payment, RedeemListActivity.class);
        ListView modesAgain = (ListView) again.getSupportFragmentManager().findFragmentById(R.id.redeemContainer).getView();
        TestBackend.await(() -> modesAgain.getCount() == 2);
        modesAgain.performItemClick(null, 1, 1);
        RedeemDetailsActivity formAgain = Robolectric.buildActivity(RedeemDetailsActivity.class, shadowOf(again).getNextStartedActivity()).setup().get();
        assertEquals("50.00", ((TextView) formAgain.findViewById(R.id.available_credit_lable)).getText().toString());
        EditText amountAgain = formAgain.findViewById(R.id.redeemAmountInput);
        amountAgain.setText("200");
        formAgain.findViewById(R.id.redeemButton).performClick();
        assertTrue(amountAgain.getError() != null);
    }

    /** With a rotation, the recreated redeem screen keeps one form, which still redeems in the chosen mode. */
    @Test
    public void redeemFormTurnedWhileOpenStaysOneFormAndRedeems() throws Exception {
        String[] user = userWithBalance("9200000005", "{\"userDetails\":{\"redeemableReferralBalance\":300}}");
        RedeemListActivity redeem = TestBackend.openFromHomeMenu(R.string.initiate_payment, RedeemListActivity.class);
        ListView modes = (ListView) redeem.getSupportFragmentManager().findFragmentById(R.id.redeemContainer).getView();
        TestBackend.await(() -> modes.getCount() == 2);
        modes.performItemClick(null, 1, 1);
        RedeemDetailsActivity form = Robolectric.buildActivity(RedeemDetailsActivity.class, shadowOf(redeem).getNextStartedActivity())
                .setup().recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, form.getSupportFragmentManager().getFragments().stream().filter(f -> f.getId() == R.id.home_container).count());
        ((EditText) form.findViewById(R.id.redeemAmountInput)).setText("250");
        form.findViewById(R.id.redeemButton).performClick();
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals(50.0, TestBackend.call("GET", "user", user[0], null).getAsJsonObject("result")
                .getAsJsonObject("userDetails").get("redeemableReferralBalance").getAsDouble(), 0.001);
    }

    /** A plan's feature page that a rotation recreates still lists the plan's features. */
    @Test
    public void featurePageTurnedStillListsThePlansFeatures() {
        unnamed.SubscriptionFeature feature = new unnamed.SubscriptionFeature();
        feature.setTitle("Unlimited matches");
        org.robolectric.android.controller.ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        screen.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new unnamed.SubscriptionFeaturesFragment(java.util.Arrays.asList(feature))).commitNow();
        screen.recreate();
        androidx.recyclerview.widget.RecyclerView list = screen.get().findViewById(R.id.recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /** A checkout opened for a pass that carries no payment summary says so and closes. */
    @Test
    public void checkoutWithoutAPaymentSummarySaysSoAndCloses() throws Exception {
        userWithBalance("9200000006", "{}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentSummaryActivity.class)
                .putExtra("paymentSummaryData", new Gson().toJson(null));
        PaymentSummaryActivity checkout = Robolectric.buildActivity(PaymentSummaryActivity.class, intent).setup().get();
        assertTrue(checkout.isFinishing());
        assertEquals("Technical Issue !!", ShadowToast.getTextOfLatestToast());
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

    /** The payout details the backend holds for the user, or null. */
    private static JsonObject storedPayout(String[] user) {
        try {
            return TestBackend.call("GET", "user", user[0], null).getAsJsonObject("result").getAsJsonObject("payoutDetail");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static Intent awaitStarted(Activity activity) throws InterruptedException {
        Intent[] started = new Intent[1];
        TestBackend.await(() -> (started[0] = TestBackend.nextStarted(activity)) != null);
        return started[0];
    }

    /** The checkout with the served global config, paying via PhonePe, once its "pay with" UPI sheet shows. */
    private static PaymentSummaryActivity upiCheckout() throws Exception {
        SessionManager.getInstance().setGlobalConfig(TestBackend.call("GET", "config/global", null, null).get("result").toString());
        java.lang.reflect.Field config = unnamed.RechargeConfigManager.class.getDeclaredField("instance");
        config.setAccessible(true);
        config.set(null, null);
        PaymentSummaryActivity checkout = checkout("PhonePe");
        TestBackend.await(() -> checkout.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof unnamed.UpiChooserSheet));
        return checkout;
    }

    /**
     * Home's "What's Xpool" sheet -> subscribe -> subscription screen (plans from the backend) -> activate -> checkout,
     * paying with the installed app picked on "pay via" (null: none).
     */
    private static PaymentSummaryActivity checkout(String payVia) throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestBackend.await(() -> home.getSupportFragmentManager().findFragmentById(R.id.home_container) != null);
        androidx.fragment.app.Fragment map = home.getSupportFragmentManager().findFragmentById(R.id.home_container);
        map.requireView().findViewById(R.id.whats_xpool_btn_map).performClick();
        TestBackend.await(() -> HomeJobsTest.child(map, unnamed.WhatsXpoolSheet.class) != null);
        HomeJobsTest.child(map, unnamed.WhatsXpoolSheet.class).requireView().findViewById(R.id.btnSubscribe).performClick();
        SubscriptionActivity subscription = Robolectric.buildActivity(SubscriptionActivity.class, awaitStarted(home)).setup().get();
        ViewGroup player = subscription.findViewById(R.id.player_fragment);
        TestBackend.await(() -> player.getChildCount() > 0);
        // The plan's feature pages list what it offers, laid out on a phone-sized screen.
        android.view.View plans = subscription.getWindow().getDecorView();
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            plans.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                    android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
            plans.layout(0, 0, 1080, 1920);
        }
        assertTrue(find(plans, view -> view instanceof TextView && "Unlimited matches".contentEquals(((TextView) view).getText())).isShown());
        assertTrue(find(plans, view -> view instanceof TextView
                && "Monthly or quarterly, renewed until you cancel".contentEquals(((TextView) view).getText())).isShown());
        subscription.findViewById(R.id.activate_subscription_button).performClick();
        Intent summary = shadowOf(subscription).getNextStartedActivity();
        PaymentSummaryActivity checkout = Robolectric.buildActivity(PaymentSummaryActivity.class, summary).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Total payable ₹199.0", ((TextView) checkout.findViewById(R.id.priceText)).getText().toString());
        if (payVia != null) {
            PackageInfo app = new PackageInfo();
            app.packageName = payVia.equals("Paytm") ? "net.one97.paytm" : "com.phonepe.app";
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app);
            checkout.findViewById(R.id.titleView).performClick();
            Intent pick = shadowOf(checkout).getNextStartedActivity();
            PayViaActivity screen = Robolectric.buildActivity(PayViaActivity.class, pick).setup().get();
            ListView apps = (ListView) ((ViewGroup) screen.findViewById(R.id.containerPaymentVia)).getChildAt(0);
            assertEquals(payVia, apps.getItemAtPosition(0));
            assertEquals(1, apps.getCount());
            apps.performItemClick(null, 0, 0);
            shadowOf(checkout).receiveResult(pick, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
            assertEquals(payVia, ((TextView) checkout.findViewById(R.id.titleView)).getText().toString());
        }
        checkout.findViewById(R.id.actionButton).performClick();
        return checkout;
    }

    /** After the gateway's unpaid answer: the acknowledgement is refused, the result screen says the payment failed, nothing is paid. */
    private static void assertUnpaidResult(PaymentSummaryActivity checkout, String[] user) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        Intent result = awaitStarted(checkout);
        assertEquals(PaymentStatusActivity.class.getName(), result.getComponent().getClassName());
        PaymentStatusActivity status = Robolectric.buildActivity(PaymentStatusActivity.class, result).setup().get();
        assertEquals("Transfer Failed", ((TextView) status.findViewById(R.id.successful_Label)).getText().toString());
        // Closed without the "activated" toast or the purchase-completed result.
        assertTrue(checkout.isFinishing());
        assertEquals("Technical Error. Please try again later !!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, shadowOf(checkout).getResultCode());
        assertEquals("unpaid", TestBackend.call("GET", "payment/transactions", user[0], null)
                .getAsJsonArray("result").get(0).getAsJsonObject().get("status").getAsString());
    }

    /** Done-when: UPI picked on "pay via"; the chosen UPI app opens with the order and returns unpaid. */
    @Test
    public void upiCheckoutOpensTheChosenAppAndItsUnpaidReturnShowsTheFailedResult() throws Exception {
        String[] user = userWithBalance("9200000001", "{}");
        PaymentSummaryActivity checkout = upiCheckout();
        androidx.recyclerview.widget.RecyclerView apps = checkout.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof unnamed.UpiChooserSheet).findFirst().get().requireView().findViewById(R.id.recyclerView);
        apps.measure(1000, 1000);
        apps.layout(0, 0, 1000, 1000);
        apps.getChildAt(0).performClick();
        Intent upi = shadowOf(checkout).getNextStartedActivity();
        String orderId = TestBackend.call("GET", "payment/transactions", user[0], null).getAsJsonArray("result").get(0).getAsJsonObject().get("orderId").getAsString();
        assertEquals("com.phonepe.app", upi.getPackage());
        assertTrue(upi.getDataString(), upi.getDataString().startsWith("upi://pay?") && upi.getDataString().contains("tr=" + orderId));
        shadowOf(checkout).receiveResult(upi, Activity.RESULT_CANCELED, null);
        assertUnpaidResult(checkout, user);
    }

    /** The "pay with" sheet open while the checkout is rebuilt (rotation, process restore) is rebuilt with it. */
    @Test
    public void upiChooserOpenWhileTheCheckoutIsRebuiltComesBackWithIt() throws Exception {
        userWithBalance("9200000003", "{}");
        PaymentSummaryActivity checkout = upiCheckout();
        android.os.Bundle state = new android.os.Bundle();
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(checkout, state);
        PaymentSummaryActivity rebuilt = Robolectric.buildActivity(PaymentSummaryActivity.class, checkout.getIntent()).setup(state).get();
        assertTrue(rebuilt.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof unnamed.UpiChooserSheet));
    }

    /** The "pay via" list turned while shown still lists the installed app, and picking it returns it. */
    @Test
    public void payViaListTurnedStillReturnsTheAppPicked() {
        PackageInfo app = new PackageInfo();
        app.packageName = "com.phonepe.app";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app);
        org.robolectric.android.controller.ActivityController<PayViaActivity> screen = Robolectric.buildActivity(PayViaActivity.class).setup();
        screen.recreate();
        ListView apps = (ListView) ((ViewGroup) screen.get().findViewById(R.id.containerPaymentVia)).getChildAt(0);
        assertEquals("PhonePe", apps.getItemAtPosition(0));
        apps.performItemClick(null, 0, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(screen.get()).getResultCode());
        assertEquals("UPI", shadowOf(screen.get()).getResultIntent().getStringExtra("EXTRA_PAYMENT_METHOD"));
    }

    /** The checkout's plan sheet turned while shown still lists the plans, the chosen one checked. */
    @Test
    public void planSheetTurnedStillListsThePlans() {
        unnamed.SubscriptionPlan[] plans = new Gson().fromJson(
                "[{\"title\":\"Monthly\",\"isSelected\":true},{\"title\":\"Quarterly\"}]", unnamed.SubscriptionPlan[].class);
        androidx.fragment.app.FragmentManager screen = turnedWhileShowing(fragments ->
                unnamed.PlanSelectionDialog.Companion.show(fragments, new java.util.ArrayList<>(java.util.Arrays.asList(plans)), null));
        ListView list = (ListView) screen.findFragmentByTag("PlanSelectionDialog").requireView();
        assertEquals(2, list.getCount());
        assertEquals("Quarterly", list.getItemAtPosition(1));
        assertEquals(0, list.getCheckedItemPosition());
    }

    /** The checkout's premium sheet turned while shown still offers to remove premium; its button closes it. */
    @Test
    public void premiumSheetTurnedStillOffersTheRemoval() {
        androidx.fragment.app.FragmentManager screen = turnedWhileShowing(fragments ->
                unnamed.PremiumInfoDialog.Companion.show(fragments, false, "user", () -> kotlin.Unit.INSTANCE));
        ViewGroup sheet = (ViewGroup) screen.findFragmentByTag("PremiumInfoDialog").requireView();
        assertEquals("Remove premium", ((TextView) sheet.getChildAt(1)).getText().toString());
        sheet.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(screen.findFragmentByTag("PremiumInfoDialog"));
    }

    /** The checkout's "pay once" sheet turned while shown comes back with its buttons; cancel there closes it. */
    @Test
    public void payOnceSheetTurnedComesBack() {
        androidx.fragment.app.FragmentManager screen = turnedWhileShowing(fragments ->
                new unnamed.TryOneTimePaymentBottomSheet(() -> kotlin.Unit.INSTANCE, () -> kotlin.Unit.INSTANCE)
                        .show(fragments, "TryOneTimePaymentBottomSheet"));
        ViewGroup sheet = (ViewGroup) screen.findFragmentByTag("TryOneTimePaymentBottomSheet").requireView();
        assertEquals("Pay once", ((TextView) sheet.getChildAt(1)).getText().toString());
        sheet.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(screen.findFragmentByTag("TryOneTimePaymentBottomSheet"));
    }

    /** The fragments of a bare screen turned once while the sheet that show opens on it is shown. */
    private static androidx.fragment.app.FragmentManager turnedWhileShowing(java.util.function.Consumer<androidx.fragment.app.FragmentManager> show) {
        org.robolectric.android.controller.ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        show.accept(screen.get().getSupportFragmentManager());
        shadowOf(Looper.getMainLooper()).idle();
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        return screen.get().getSupportFragmentManager();
    }

    /** Done-when: Paytm picked on "pay via"; the Paytm gateway answers cancelled. */
    @Test
    public void paytmCheckoutLeftUnpaidShowsTheFailedResult() throws Exception {
        String[] user = userWithBalance("9200000002", "{}");
        SessionManager.getInstance().setGlobalConfig("{}");
        PaymentSummaryActivity checkout = checkout("Paytm");
        Intent paytm = awaitStarted(checkout);
        assertEquals(PaytmPaymentActivity.class.getName(), paytm.getComponent().getClassName());
        PaytmPaymentActivity gateway = Robolectric.buildActivity(PaytmPaymentActivity.class, paytm).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(gateway.isFinishing());
        assertEquals(2, shadowOf(gateway).getResultCode());
        shadowOf(checkout).receiveResult(paytm, 2, shadowOf(gateway).getResultIntent());
        assertUnpaidResult(checkout, user);
    }

    @Test
    public void walletTabShowsTheBackendBalanceAndTheHistoryLinkOpensTheTransactions() throws Exception {
        userWithBalance("9810000001", "{\"currentRideBalance\":42.5,\"currentRechargedBalance\":120}");
        Intent wallet = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("screen", "WALLET");
        FragmentActivity home = Robolectric.buildActivity(HomeActivity.class, wallet).setup().get();
        TestBackend.await(() -> home.findViewById(R.id.valueView1) != null
                && "120.0".contentEquals(((TextView) home.findViewById(R.id.valueView1)).getText()));
        assertEquals("120.0", ((TextView) home.findViewById(R.id.valueView1)).getText().toString());
        assertEquals("42.5", ((TextView) home.findViewById(R.id.valueView2)).getText().toString());

        Intent history = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("screen", "TRANSACTION_HISTORY");
        HomeActivity links = Robolectric.buildActivity(HomeActivity.class, history).setup().get();
        Intent started = TestBackend.nextStarted(links);
        assertEquals(TransactionActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("TRANSACTION_HISTORY", started.getStringExtra("screenName"));
    }

    /** Done-when: plans listed, Razorpay opened and left unpaid, the checkout says so, the history shows the unpaid order. */
    @Test
    public void razorpayCheckoutLeftUnpaidIsReportedAndListedUnpaidInTheHistory() throws Exception {
        String[] user = userWithBalance("9810000002", "{}");
        SessionManager.getInstance().setGlobalConfig("{}");
        PaymentSummaryActivity checkout = checkout(null);
        Intent razorpay = awaitStarted(checkout);
        JsonObject summary = new Gson().fromJson(checkout.getIntent().getStringExtra("paymentSummaryData"), JsonObject.class);
        assertEquals("Quarterly", summary.getAsJsonArray("subscriptionsPlans").get(1).getAsJsonObject().get("title").getAsString());
        ViewGroup summaryRow = (ViewGroup) ((ViewGroup) checkout.findViewById(R.id.primaryList)).getChildAt(0);
        assertEquals("soldaRio Prime plan", ((TextView) summaryRow.getChildAt(0)).getText().toString());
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
        shadowOf(checkout).receiveResult(razorpay, 2, shadowOf(gateway).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Transaction canceled by user", ShadowToast.getTextOfLatestToast());
        // EventLogger and the forwarder both log the error event with its fields (the SDK's payment data among them).
        assertEquals(2, ShadowLog.getLogsForTag("EventTracker").stream()
                .filter(log -> log.msg.contains("Razorpay_payment_Error_Occurred {")).count());

        JsonElement order = TestBackend.call("GET", "payment/transactions", user[0], null).getAsJsonArray("result").get(0);
        assertEquals("created", order.getAsJsonObject().get("status").getAsString());
        TransactionActivity history = Robolectric.buildActivity(TransactionActivity.class).setup().get();
        TestBackend.await(() -> history.findViewById(R.id.transactionSettlementStatusLabel) != null);
        assertEquals("created", ((TextView) history.findViewById(R.id.transactionSettlementStatusLabel)).getText().toString());
        assertEquals("razorpay", ((TextView) history.findViewById(R.id.transactionSubTypeLabel)).getText().toString());
        // Listed under the header of the month it was made in.
        assertEquals(new java.text.SimpleDateFormat("MMMM yyyy").format(new java.util.Date()),
                ((TextView) history.findViewById(R.id.tvHeaderTitle)).getText().toString());
    }

    /** The same checkout with Stripe switched on (set up at start from the config's key) opens the add-card screen; leaving it pays nothing and says so. */
    @Test
    public void stripeCheckoutLeftUnpaidRecordsNoPayment() throws Exception {
        String[] user = userWithBalance("9810000003", "{}");
        SessionManager.getInstance().setGlobalConfig("{\"featureFlags\":{\"stripeEnabled\":true},\"paymentConfig\":{\"stp\":{\"key\":\"pk_test_1\"}}}");
        java.lang.reflect.Method initStripe = co.soldario.application.MainApplication.class.getDeclaredMethod("initStripe");
        initStripe.setAccessible(true);
        initStripe.invoke(RuntimeEnvironment.getApplication());
        PaymentSummaryActivity checkout = checkout(null);
        Intent card = awaitStarted(checkout);
        JsonObject order = TestBackend.call("GET", "payment/transactions", user[0], null).getAsJsonArray("result").get(0).getAsJsonObject();
        assertEquals(StripePaymentActivity.class.getName(), card.getComponent().getClassName());
        assertEquals("pi_" + order.get("orderId").getAsString() + "_secret", card.getStringExtra("clientSecret"));

        StripePaymentActivity stripe = Robolectric.buildActivity(StripePaymentActivity.class, card).setup().get();
        Intent addCard = shadowOf(stripe).getNextStartedActivity();
        assertEquals("com.stripe.android.view.AddPaymentMethodActivity", addCard.getComponent().getClassName());
        shadowOf(stripe).receiveResult(addCard, Activity.RESULT_CANCELED, null);
        assertTrue(stripe.isFinishing());
        shadowOf(checkout).receiveResult(card, shadowOf(stripe).getResultCode(), shadowOf(stripe).getResultIntent());
        assertUnpaidResult(checkout, user);
    }

    /** Home's menu opens the passes the backend offers; a pass's details lead to the checkout of its voucher, whose Buy orders it. */
    @Test
    public void ridePassFromTheHomeMenuOpensItsDetailsAndTheVoucherCheckout() throws Exception {
        String[] user = userWithBalance("9200000004", "{}");
        PassActivity passes = TestBackend.openFromHomeMenu(R.string.buy_rides, PassActivity.class);
        ListView list = (ListView) passes.getSupportFragmentManager().findFragmentById(R.id.home_container).getView();
        TestBackend.await(() -> list.getCount() > 0);
        assertEquals("10 rides pass", list.getItemAtPosition(0));
        list.performItemClick(null, 0, 0);
        PassDetailActivity detail = Robolectric.buildActivity(PassDetailActivity.class, shadowOf(passes).getNextStartedActivity()).setup().get();
        assertEquals("Buy Rides voucher", ((TextView) detail.findViewById(R.id.txtTitle)).getText().toString());
        detail.findViewById(R.id.actionButton).performClick();
        PaymentSummaryActivity checkout = Robolectric.buildActivity(PaymentSummaryActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        assertEquals("10 rides pass", ((TextView) checkout.findViewById(R.id.txtTitle)).getText().toString());
        assertTrue(checkout.getIntent().getStringExtra("paymentSummaryData").contains("\"paymentSummaryType\":\"voucher\""));
        // Buy before anything is picked on "pay via": the order goes to the default gateway.
        checkout.findViewById(R.id.actionButton).performClick();
        assertEquals(RazorpayActivity.class.getName(), awaitStarted(checkout).getComponent().getClassName());
        JsonObject order = TestBackend.call("GET", "payment/transactions", user[0], null).getAsJsonArray("result").get(0).getAsJsonObject();
        assertEquals("created", order.get("status").getAsString());
    }
}
