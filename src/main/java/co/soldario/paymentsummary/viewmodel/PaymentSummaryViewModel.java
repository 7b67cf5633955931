/*
 * Keeps one payment flow's state and reports async results through LiveData. fetchPaymentStatus
 * builds request params from the cached user id and paymentData, sends them through
 * PaymentRepository and posts the PaymentTransaction to paymentLiveData. The caller must store
 * that result with setPaymentResponse, since initiateUpiTransaction, getAmount, getResponseId and
 * both ack-map builders read only the stored value. submitPaymentAck adds the user id and txnId to
 * a caller-built map, such as one from buildPaytmAckDataMap or buildUpiAckDataMap, and posts the
 * reply to ackLiveData. fetchUserData asks SessionManager for the signed-in user's profile and
 * reports through onUserFetched.
 */
package co.soldario.paymentsummary.viewmodel;

import android.net.Uri;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import java.util.HashMap;
import java.util.Map;

import unnamed.Logger;
import androidx.lifecycle.MutableLiveData;
import unnamed.PaymentAckResponse;
import unnamed.PaymentAnalyticsHelper;
import unnamed.PaymentRepository;
import unnamed.PaymentSummaryModel;
import unnamed.PaymentTransaction;
import unnamed.SessionManager;
import unnamed.UpiTransactionCallback;
import kotlin.Unit;
import unnamed.UserDataCallback;
import unnamed.UserProfile;

/**
 * ViewModel for payment summary
 */
public class PaymentSummaryViewModel extends ViewModel {

    private final MutableLiveData<UserProfile> userLiveData;
    private final MutableLiveData<PaymentTransaction> paymentLiveData;
    private final MutableLiveData<PaymentAckResponse> ackLiveData;

    /**
     * Built once in the constructor, so every fetchUserData request reports through onUserFetched.
     */
    private final UserDataCallback callback;

    private PaymentSummaryModel paymentData;
    private PaymentTransaction paymentResponse;
    private PaymentAckResponse responseData;
    private String contentUri;
    private final PaymentRepository paymentService;

    public PaymentSummaryViewModel(PaymentRepository service) {
        userLiveData = new MutableLiveData<>();
        paymentLiveData = new MutableLiveData<>();
        ackLiveData = new MutableLiveData<>();
        callback = (user, exception) -> onUserFetched(user, exception);
        paymentService = service;
    }

    /***
     * Callback function after fetching user data
     */
    private void onUserFetched(final UserProfile user, final Exception exception) {
        if (exception == null) {
            // setValue must run on the main thread, so SessionManager has to invoke the callback
            // there; on error, observers get null.
            userLiveData.setValue(user);
        } else {
            userLiveData.setValue(null);
        }
    }

    /**
     * Returns null when no user is signed in and sends no request; otherwise it returns
     * userLiveData at once and fills it when the fetch completes.
     */
    public LiveData<UserProfile> fetchUserData() {
        UserProfile profile = SessionManager.getInstance().getCurrentUser();
        if (profile != null) {
            String userId = profile.getUserIdAlias();
            SessionManager.getInstance().fetchUserData(userId, null, callback);
            return userLiveData;
        }
        return null;
    }

    public MutableLiveData<UserProfile> getUserLiveData() {
        return userLiveData;
    }

    /**
     * Requires setPaymentResponse to have been called first, since paymentResponse is dereferenced
     * without a null check.
     */
    public void initiateUpiTransaction(UpiTransactionCallback listener) {
        if (paymentService != null) {
            String mid = paymentResponse.getMid();
            Map<String, Object> payload = new HashMap<>();
            Map<String, Object> head = new HashMap<>();
            head.put("txnToken", paymentResponse.getSourceTxnToken());
            Map<String, Object> body = new HashMap<>();
            body.put("mid", mid);
            body.put("orderId", paymentResponse.getOrderId());
            body.put("paymentMode", "UPI_INTENT");
            body.put("requestType", "NATIVE");
            payload.put("head", head);
            payload.put("body", body);
            // The order's UPI intent request, which the chosen UPI app opens.
            listener.onUpiRequest(Uri.parse("upi://pay?pa=" + mid + "&tr=" + paymentResponse.getOrderId()
                    + "&am=" + paymentResponse.getAmount() + "&cu=INR"));
        }
    }

    public void setPaymentData(PaymentSummaryModel data) {
        paymentData = data;
    }

    public Number getAmount() {
        if (paymentResponse != null) {
            return paymentResponse.getAmount();
        }
        return null;
    }

    public void setResponseData(PaymentAckResponse data) {
        responseData = data;
    }

    public PaymentAckResponse getResponseData() {
        return responseData;
    }

    public LiveData<PaymentAckResponse> getAckLiveData() {
        return ackLiveData;
    }

    /**
     * Returns null for Kotlin's Unit. postValue lets the repository call back on any thread, and
     * values posted before the main thread runs may collapse into the last one.
     */
    private Unit postAckResult(PaymentAckResponse response) {
        ackLiveData.postValue(response);
        return null;
    }

    private Unit postPaymentResult(PaymentTransaction response) {
        paymentLiveData.postValue(response);
        return null;
    }

    public void setPaymentResponse(PaymentTransaction data) {
        paymentResponse = data;
    }

    public PaymentTransaction getPaymentResponse() {
        return paymentResponse;
    }

    public LiveData<PaymentTransaction> getPaymentLiveData() {
        return paymentLiveData;
    }

    /**
     * Writes userId and txnId into the caller's map, replacing any existing values; with no
     * signed-in user it returns null and sends nothing.
     */
    public LiveData<PaymentAckResponse> submitPaymentAck(String txnId, Map<String, Object> payload) {
        UserProfile profile = SessionManager.getInstance().getCurrentUser();
        if (profile != null) {
            String userId = profile.getUserIdAlias();
            payload.put("userId", userId);
            payload.put("txnId", txnId);
            paymentService.requestForPaymentAck(payload, (response) -> postAckResult(response));
            return ackLiveData;
        }
        return null;
    }

    public boolean hasResponseData() {
        return responseData != null ? true : false;
    }

    public String getResponseId() {
        if (paymentResponse != null) {
            return paymentResponse.getTxnId();
        }
        return null;
    }

    /**
     * Gives an empty map when no transaction is stored; otherwise the map holds only type and
     * subType.
     */
    public Map<String, Object> buildPaytmAckDataMap() {
        Map<String, Object> paymentAckDataMap = new HashMap<>();
        if (paymentResponse != null) {
            paymentAckDataMap.put("type", paymentResponse.getTransactionType());
            paymentAckDataMap.put("subType", paymentResponse.getSubType());
        }
        Logger.logDebug("preparePaytmPaymentAckDataMap",
                "paymentAckDataMap : " + paymentAckDataMap);
        return paymentAckDataMap;
    }

    public Map<String, Object> buildUpiAckDataMap() {
        Map<String, Object> paymentAckDataMap = new HashMap<>();
        // packageName holds contentUri, or an empty string when that is null or empty, while
        // contentUri keeps the raw value; with contentUri null, the map holds packageName "" and
        // contentUri null.
        paymentAckDataMap.put("packageName",
                (contentUri == null || TextUtils.isEmpty(contentUri)) ? "" : contentUri);
        paymentAckDataMap.put("contentUri", contentUri);
        if (paymentResponse != null) {
            paymentAckDataMap.put("type", paymentResponse.getTransactionType());
            paymentAckDataMap.put("subType", paymentResponse.getSubType());
        }
        Logger.logDebug("prepareUPIPaymentAckDataMap",
                "paymentAckDataMap : " + paymentAckDataMap);
        return paymentAckDataMap;
    }

    public LiveData<PaymentTransaction> fetchPaymentStatus(boolean isRecurringFlow) {
        // The flag is written into paymentData before the params are built so that it goes out
        // with the request; with no paymentData it is dropped and the helper gets null.
        if (paymentData != null) {
            paymentData.setOverrideRecurring(isRecurringFlow);
        }
        Map<String, Object> payload = new PaymentAnalyticsHelper()
                .buildRequestParams(SessionManager.getInstance().getCachedUserIdValue(), paymentData);
        paymentService.initiatePaymentRequest(payload, (response) -> postPaymentResult(response));
        // Every call sends a new request but returns the same LiveData.
        return paymentLiveData;
    }
}
