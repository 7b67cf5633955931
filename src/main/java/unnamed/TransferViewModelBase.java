package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.android.volley.Request;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The transfer screen's view model: holds the payment to the co-rider and the amount entered,
 * sends the transfer to the backend ("/payment/transfer") and publishes its result, and reloads
 * the payer's profile to refresh the wallet balance.
 */
public class TransferViewModelBase extends ViewModel {

    private final MutableLiveData<TransferResult> transferResult = new MutableLiveData<>();
    private final MutableLiveData<UserProfile> userProfile = new MutableLiveData<>();
    private PaymentRequest paymentRequest;
    private RideState transferParams;

    public void setPaymentRequest(PaymentRequest paymentRequest) {
        this.paymentRequest = paymentRequest;
    }

    public void setTransferParams(RideState transferParams) {
        this.transferParams = transferParams;
    }

    /** The amount entered goes both to the screen's params and to the payment sent. */
    public void setAmount(int amount) {
        if (transferParams != null) {
            transferParams.setAmount(amount);
        }
        if (paymentRequest != null) {
            paymentRequest.setAmount(amount);
        }
    }

    /** In-app only when there is a payee and the wallet balance covers the amount. */
    public boolean canTransferInApp() {
        return paymentRequest != null && paymentRequest.getPayeeId() != null && transferParams != null
                && transferParams.getFilledSeats() >= transferParams.getAmount();
    }

    public void transfer() {
        RequestManager.execute(ApiRequest.toBaseUrl(Request.Method.POST, "/payment/transfer",
                new PaymentTransferDataAdapter().toPayeeMap(paymentRequest), CacheMode.NETWORK_ONLY,
                new ResponseCallbacks.Listener<JsonObject>() {
                    @Override
                    public void onResponse(JsonObject response) {
                        JsonElement result = response == null ? null : response.get("result");
                        JsonElement message = result != null && result.isJsonObject() ? result.getAsJsonObject().get("message") : null;
                        transferResult.setValue(new TransferResult(null, message == null ? null : message.getAsString()));
                    }

                    @Override
                    public void onError(Exception error) {
                        transferResult.setValue(new TransferResult(BaseRequest.buildErrorResponse(null, error.getMessage()), null));
                    }
                }));
    }

    /** Fetches the current user again; the wallet balance comes back into the params. */
    public void reload() {
        UserProfile user = UserInformationHelper.getInstance().getCurrentUser();
        if (user != null) {
            UserInformationHelper.getInstance().fetchUserData(user.getUserIdAlias(), null, new UserDataCallback() {
                @Override
                public void onResult(UserProfile profile, Exception e) {
                    if (e == null && profile != null && transferParams != null) {
                        transferParams.setBalance((int) profile.getCurrentRechargedBalanceAlias());
                    }
                    userProfile.setValue(e == null ? profile : null);
                }
            });
        }
    }

    public MutableLiveData<TransferResult> getTransferResult() {
        return transferResult;
    }

    public MutableLiveData<UserProfile> getUserProfile() {
        return userProfile;
    }
}
