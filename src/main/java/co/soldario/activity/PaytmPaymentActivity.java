/*
 * Runs a payment through the Paytm SDK and returns its outcome to the calling screen. onCreate
 * reads the order, merchant, token, amount and callback details, either from one JSON PAYMENT_DATA
 * extra or from separate extras, then starts the SDK transaction. The callbacks either finish with
 * a result code or show an error dialog whose OK button finishes. requestParams, built just before
 * the transaction starts, is the shared record that every analytics event copies or extends.
 * transactionType decides the result code: 1 on success and 2 after an error, except that
 * RIDE_PAYMENT errors finish without a result.
 */
package co.soldario.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import co.soldario.R;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.paytm.pgsdk.PaytmOrder;
import com.paytm.pgsdk.PaytmPaymentTransactionCallback;
import com.paytm.pgsdk.TransactionManager;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import unnamed.AppUtils;
import unnamed.Analytics;
import unnamed.Logger;
import unnamed.AppConfig;
import unnamed.PaytmTransactionResponse;

@Instrumented
public class PaytmPaymentActivity extends BaseAppCompatActivity {
    /**
     * Created by buildRequestParams inside startPaytmTransaction. The error callbacks copy it for
     * their events, while the success handler adds the response to it directly.
     */
    private HashMap<String, String> requestParams;
    private String orderId;
    private String txnToken;
    private String txnId;
    private String txnAmount;
    private String merchantId;
    private String callbackUrl;
    private String transactionType;
    /**
     * Chosen in startPaytmTransaction and read by buildRequestParams, so it must be set first.
     */
    private String paytmHost;
    private View loadingLayout;
    /**
     * Same object as this; the cancel callback uses it to set the result and finish.
     */
    private Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.getWindow().requestFeature(Window.FEATURE_PROGRESS);
        Logger.log("PaymentActivity", "onCreate");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paytm_payment);
        bindViews();
        loadPaymentParams();
        // Parameters must be loaded first because the SDK order and the request map are built from
        // these fields.
        startPaytmTransaction();
    }

    private void loadPaymentParams() {
        if (getIntent().hasExtra("PAYMENT_DATA")) {
            String paymentData = getIntent().getStringExtra("PAYMENT_DATA");
            // A PAYMENT_DATA extra holding null leaves every field null.
            if(paymentData != null) {
                parseTransactionJson(paymentData);
            }
        } else {
            orderId = getIntent().getStringExtra("ORDER_ID");
            txnAmount = getIntent().getStringExtra("TXN_AMOUNT");
            merchantId = getIntent().getStringExtra("MERCHANT_ID");
            txnId = getIntent().getStringExtra("TXN_ID");
            txnToken = getIntent().getStringExtra("TXN_TOKEN");
            callbackUrl = getIntent().getStringExtra("CALLBACK_URL");
            transactionType = getIntent().getStringExtra("TRANSACTION_TYPE");
        }
    }

    /**
     * Picks the amount from the body map by payment mode, case-insensitively: UPI reads key "upi"
     * and Paytm reads key "paytm". Any other mode, or a missing body map, gives null, and
     * txnAmount then stays unset.
     */
    private Number extractAmount(PaytmTransactionResponse responseObj) {
        Map<String, Object> bodyMap = responseObj.getBodyMap();
        if (bodyMap != null) {
            if (responseObj.getPaymentMode().equalsIgnoreCase("UPI")) {
                return (Number) bodyMap.get("upi");
            } else if (responseObj.getPaymentMode().equalsIgnoreCase("Paytm")) {
                return (Number) bodyMap.get("paytm");
            }
        }
        return null;
    }

    /**
     * The returned map keeps the real token and is used for the analytics events; only the copy
     * written to the debug log has the token masked.
     */
    private HashMap<String, String> buildRequestParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("HOST", paytmHost);
        params.put("ORDER_ID", orderId);
        params.put("MID", merchantId);
        params.put("TXN_TOKEN", txnToken);
        params.put("TXN_AMOUNT", txnAmount);
        params.put("CALLBACK_URL", callbackUrl);
        // the transaction token is masked before logging
        HashMap<String, String> loggedParams = new HashMap<>(params);
        loggedParams.put("TXN_TOKEN", "***");
        Logger.debug("PaymentActivity", AppUtils.toJsonString(loggedParams));
        return params;
    }

    /**
     * Used for WALLET_RECHARGE. It puts TXN_ID into the result only when one is known.
     */
    private void finishWithWalletResult(int resultCode) {
        Intent returnIntent = new Intent();
        if (txnId != null) {
            returnIntent.putExtra("TXN_ID", txnId);
        }
        setResult(resultCode, returnIntent);
        finish();
    }

    private void finishWithResult(int resultCode) {

        Intent returnIntent = new Intent();
        if (txnId != null) {
            returnIntent.putExtra("TXN_ID", txnId);
        }
        setResult(resultCode, returnIntent);
        finish();
    }

    private void parseTransactionJson(String paymentData) {
        Gson gson = new Gson();
        Type responseType = new TypeToken<PaytmTransactionResponse>() {
        }.getType();
        // Parsed through the instrumented Gson wrapper; the result is dereferenced below without a
        // null check.
        PaytmTransactionResponse paytmResponse = GsonInstrumentation.fromJson(gson, paymentData, responseType);
        orderId = paytmResponse.getOrderId();
        txnId = paytmResponse.getTxnId();
        transactionType = paytmResponse.getTxnType();
        txnToken = paytmResponse.getTxnToken();
        merchantId = paytmResponse.getMid();
        callbackUrl = paytmResponse.getCallbackUrl();
        Number amount = extractAmount(paytmResponse);
        if (amount != null) {
            String amountStr = String.valueOf(amount.doubleValue());
            // whole amounts are sent without a decimal part
            if (amount.doubleValue() % 1 == 0)
            {
                int wholeAmount = amount.intValue();
                amountStr = String.valueOf(wholeAmount);
            }
            txnAmount = amountStr;
        }
    }

    private void startPaytmTransaction() {

        paytmHost = "https://securegw-stage.paytm.in/";
        if (AppConfig.isProduction) {
            paytmHost = "https://securegw.paytm.in/";
        }
        requestParams = buildRequestParams();
        // The SDK order takes the fields loaded earlier; any that are still null are passed as
        // null.
        PaytmOrder paytmOrder = new PaytmOrder(orderId, merchantId, txnToken, txnAmount, callbackUrl);
        TransactionManager transactionManager = new TransactionManager(paytmOrder, new PaytmPaymentTransactionCallback() {

            @Override
            public void onTransactionResponse(Bundle inResponse) {
                handleTransactionSuccess(inResponse);
            }

            @Override
            public void networkNotAvailable() {
                reportError("Network not available", "networkNotAvailable", "Paytm Network Not Available");

            }

            @Override
            public void onErrorProceed(String s) {
                reportError(s, "onErrorProceed", "Paytm Transaction Error Processed");
            }

            @Override
            public void clientAuthenticationFailed(String s) {
                reportError(s, "clientAuthenticationFailed", "Paytm Client Authentication Failed");
            }

            @Override
            public void someUIErrorOccurred(String s) {
                reportError(s, "someUIErrorOccurred", "Paytm Some UI Error Occurred");
            }

            @Override
            public void onErrorLoadingWebPage(int iniErrorCode, String inErrorMessage, String inFailingUrl) {
                reportError(inErrorMessage + "\n" + inFailingUrl, "someUIErrorOccurred", "Paytm Error Loading WebPage");
            }

            @Override
            public void onBackPressedCancelTransaction() {
                reportError("Back button pressed to cancel transaction", "onBackPressedCancelTransaction", "Paytm Back Pressed Cancel Transaction");
            }

            @Override
            public void onTransactionCancel(String s, Bundle bundle) {
                Logger.log("PaymentActivity", "Transaction Failure :" + s + "\n" + bundle);
                logTransactionFailure(s);
                Analytics.getInstance().recordException(new Exception(s), PaytmPaymentActivity.this.getClass().getName(), "onTransactionCancel");
                // Matching is case-insensitive: a message containing "Cancelled by User" closes
                // quietly with result code 200 and status false. Any other message is shown in an
                // error dialog.
                if (!s.toLowerCase().contains("cancelled by user")) {
                    showErrorDialog(new Exception(s));
                } else {
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra("status", false);
                    activity.setResult(200, resultIntent);
                    activity.finish();
                }
            }


        });
        // The staging or production host is picked above from AppConfig.isProduction, and both the
        // request map and this page URL use it.
        transactionManager.setShowPaymentUrl(paytmHost + "theia/api/v1/showPaymentPage");
        // Request code 300 is matched again in onActivityResult when the SDK reports back through
        // a started activity.
        transactionManager.startTransaction(this, 300);
    }

    /**
     * Shared by the SDK error callbacks. It logs the message, sends an analytics event with the
     * request parameters plus the message, records an exception tagged with the callback name, and
     * then shows the message in a dialog.
     */
    private void reportError(String s, String tag, String eventName) {
        Logger.log("PaymentActivity", tag + " : " + s);
        // Copied so that the error message does not end up in requestParams or in later events.
        HashMap<String, String> params = new HashMap<>(requestParams);
        params.put("errorMessage", s);
        Analytics.getInstance().trackEvent(eventName, params);
        Analytics.getInstance().recordException(new Exception(s), this.getClass().getName(), tag);
        showErrorDialog(new Exception(s));
    }

    private void showErrorDialog(Exception exception) {
        String message = exception.getLocalizedMessage();
        // No dialog is shown once the activity is finishing, so the OK handler never runs in that
        // case.
        if (!isFinishing()) {
            new AlertDialog.Builder(this)
                    .setMessage(message)
                    .setPositiveButton("OK", (dialog, which) ->handleErrorDialogClose(dialog, which))
                    .show();
        }
    }

    /**
     * Runs when OK is tapped. WALLET_RECHARGE and every other non-null type except RIDE_PAYMENT
     * finish with result 2, RIDE_PAYMENT finishes with the default canceled result, and a null
     * type leaves the activity open.
     */
    private void handleErrorDialogClose(DialogInterface dialog, int which) {
        if (transactionType != null && transactionType.equalsIgnoreCase("WALLET_RECHARGE")) {
            finishWithWalletResult(2);
        } else if (transactionType != null && transactionType.equalsIgnoreCase("RIDE_PAYMENT")) {
            finish();
        } else if (transactionType != null) {
            finishWithResult(2);
        }
    }

    private void handleTransactionSuccess(Bundle inResponse) {
        Logger.log("PaymentActivity", "Transaction Success :" + inResponse);
        if(inResponse != null) {
            // Unlike the error paths, this writes into requestParams itself, so the response stays
            // in the map for any later event.
            requestParams.put("RESPONSE_BUNDLE", inResponse.toString());
        }

        Analytics.getInstance().trackEvent("Paytm Transaction Success", requestParams);

        // With a null transactionType the success event is still sent, but the activity does not
        // finish.
        if (transactionType != null && transactionType.equalsIgnoreCase("WALLET_RECHARGE")) {
            finishWithWalletResult(1);
        } else if (transactionType != null) {
            finishWithResult(1);
        }
    }

    private void logTransactionFailure(String message) {
        HashMap<String, String> params = new HashMap<>(requestParams);
        params.put("errorMessage", message);
        Analytics.getInstance().trackEvent("Paytm Transaction Failure", params);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Any non-null result intent for request 300 is treated as success, and its extras become
        // the response bundle.
        if (requestCode == 300) {
            if (intent != null) {
                Logger.debug("PaymentActivity",
                        intent.getStringExtra("nativeSdkForMerchantMessage"));
                Logger.debug("PaymentActivity",
                        intent.getStringExtra("response"));
                handleTransactionSuccess(intent.getExtras());
            }
        }
    }

    private void bindViews() {
        loadingLayout = findViewById(R.id.loadingLayout);
        activity = PaytmPaymentActivity.this;
    }
}
