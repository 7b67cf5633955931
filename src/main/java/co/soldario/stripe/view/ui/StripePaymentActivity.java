/*
 * Takes a card payment for one transaction and reports the outcome to the caller. onCreate builds
 * a Stripe client from a configured key, reads clientSecret and txnId from the launching intent
 * and opens the card entry screen. When a card comes back, it confirms the payment intent with
 * that card. The confirmation result then ends the activity with result code 1 (succeeded) or 2
 * (anything else), plus TXN_ID when one was passed in.
 */
package co.soldario.stripe.view.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import co.soldario.activity.BaseAppCompatActivity;

import com.stripe.android.ApiResultCallback;
import com.stripe.android.CustomerSession;
import com.stripe.android.EphemeralKeyProvider;
import com.stripe.android.EphemeralKeyUpdateListener;
import com.stripe.android.PaymentConfiguration;
import com.stripe.android.PaymentIntentResult;
import com.stripe.android.Stripe;
import com.stripe.android.StripeIntentResult;
import com.stripe.android.model.ConfirmPaymentIntentParams;
import com.stripe.android.model.PaymentMethod;
import com.stripe.android.view.AddPaymentMethodActivityStarter;

import unnamed.Logger3;
import unnamed.PaymentConfig;

public class StripePaymentActivity extends BaseAppCompatActivity {
    /**
     * The payment intent secret from the intent. Without it, no confirmation is attempted.
     */
    private String clientSecret;
    private Stripe stripe;
    private String txnId;

    /**
     * Static so the anonymous callback can reach the private setResultAndFinish.
     */
    static void finishWithResultCode(StripePaymentActivity stripePaymentActivity, int i) {
        stripePaymentActivity.setResultAndFinish(i);
    }

    private void startAddPaymentMethod() {
        // Collects a card without attaching it to a customer. Its result arrives in
        // onActivityResult.
        new AddPaymentMethodActivityStarter(this).startForResult(new AddPaymentMethodActivityStarter.Args.Builder().setPaymentMethodType(PaymentMethod.Type.Card).setShouldAttachToCustomer(false).build());
    }

    private void initCustomerSession() {
        CustomerSession.initCustomerSession(this, new EphemeralKeyProvider() {
            @Override
            public void createEphemeralKey(String str, EphemeralKeyUpdateListener ephemeralKeyUpdateListener) {
            }
        });
    }

    private void readIntentExtras() {
        this.clientSecret = getIntent().getStringExtra("clientSecret");
        this.txnId = getIntent().getStringExtra("txnId");
        initCustomerSession();
    }

    private void initStripe() {
        // Uses the instance key first. The static payment key is the fallback, and only that path
        // also calls PaymentConfiguration.init. If both keys are empty, stripe stays unset.
        String stpKey = PaymentConfig.getInstance().getStpKey();
        if (!TextUtils.isEmpty(stpKey)) {
            this.stripe = new Stripe(this, stpKey);
            return;
        }
        String paymentKey = PaymentConfig.getPaymentKey();
        if (!TextUtils.isEmpty(paymentKey)) {
            PaymentConfiguration.init(this, paymentKey);
            this.stripe = new Stripe(this, paymentKey);
        }
    }

    /**
     * For example, when i is 2 and txnId is set, the caller gets code 2 with TXN_ID. When txnId is
     * null, no extra is added.
     */
    private void setResultAndFinish(int i) {
        Intent intent = new Intent();
        String str = this.txnId;
        if (str != null) {
            intent.putExtra("TXN_ID", str);
        }
        setResult(i, intent);
        finish();
    }

    private void init() {
        // The client is built first because confirmation and its result handling use it. The
        // extras are read before the card screen opens, so clientSecret is ready when its result
        // returns.
        initStripe();
        readIntentExtras();
        startAddPaymentMethod();
    }

    @Override
    protected void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        if (i == 6001) {
            // Result of the add-payment-method screen
            AddPaymentMethodActivityStarter.Result fromIntent = AddPaymentMethodActivityStarter.Result.fromIntent(intent);
            if (fromIntent instanceof AddPaymentMethodActivityStarter.Result.Success) {
                // Confirmation runs only when the card has an id and clientSecret is non-empty.
                // Otherwise nothing is reported and the activity stays open.
                String str = ((AddPaymentMethodActivityStarter.Result.Success) fromIntent).getPaymentMethod().id;
                Log.e("errorstri", str);
                if (str != null && !TextUtils.isEmpty(this.clientSecret)) {
                    this.stripe.confirmPayment(this, ConfirmPaymentIntentParams.createWithPaymentMethodId(str, this.clientSecret));
                }
            } else {
                // Any non-success result, such as a cancel, reports 2 with the TXN_ID, so the
                // checkout acknowledges the order and tells the user it is unpaid.
                setResultAndFinish(2);
            }
        } else if (i == 50000) {
            // Result of the payment confirmation
            this.stripe.onPaymentResult(i, intent, new ApiResultCallback<PaymentIntentResult>() {
                @Override
                public void onSuccess(PaymentIntentResult paymentIntentResult) {
                    // Result code 1 means the confirmation succeeded. Any other outcome and the
                    // error path below report 2.
                    if (paymentIntentResult.getOutcome() == StripeIntentResult.Outcome.SUCCEEDED) {
                        StripePaymentActivity.finishWithResultCode(StripePaymentActivity.this, 1);
                    } else {
                        StripePaymentActivity.finishWithResultCode(StripePaymentActivity.this, 2);
                    }
                }

                @Override
                public void onError(Exception exc) {
                    Logger3.log("StripePaymentActivity", "stripePaymentIntentError");
                    // An error reports 2, the same code as a non-succeeded outcome.
                    StripePaymentActivity.finishWithResultCode(StripePaymentActivity.this, 2);
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        init();
    }
}
