/*
 * Sends a payment transfer request and publishes its outcome as a RideStatus through one LiveData.
 * transferPayment turns the request into a payee map and runs it network-only with
 * responseListener. A successful response is adapted into result, and its user part is saved
 * through UserRepository; saveListener then publishes result. Every error path instead publishes a
 * new RideStatus that carries only a BaseAppState code and message.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import java.util.Map;

public class BookCabRepository {

    private MutableLiveData<RideStatus> liveResult = new MutableLiveData<>();
    /**
     * Holds the adapted status between the response and the save callback, and the save callback
     * is what publishes it.
     */
    private RideStatus result;
    private RequestManager.ResponseCallback<BookingResponse2> responseListener = new RequestManager.ResponseCallback<BookingResponse2>() {
        @Override
        public void onResponse(BookingResponse2 status) {
            try {
                ApiError error = status.getError();
                if (error == null) {

                    Map<String, Object> payload = status.getData();
                    if (payload != null) {
                        PaymentTransferDataAdapter paymentTransferDataAdapter = new PaymentTransferDataAdapter();
                        result = paymentTransferDataAdapter.fromMap(payload);
                        Map<String, Object> mapData = paymentTransferDataAdapter.toUserMap(result);
                        // The result is published only after this save finishes, and on either
                        // outcome, so observers still see the transfer when storing the user
                        // fails.
                        UserRepository.getInstance().saveUserFromMapAsync(mapData, saveListener);

                    } else {
                        postError(0,"No result found");
                    }
                } else {
                    int code = error.getErrorCode();
                    String message = error.getErrorMessage();
                    postError(code, message);

                }
            } catch (Exception e) {
                // Any exception from the block above ends here, including one from a null status,
                // and is reported with code 0.
                e.printStackTrace();
                Analytics.getInstance().logException(e, "BookCabRepository", "Payment Transfer : catch block");
                postError(0,e.getMessage());
            }
        }

        @Override
        public void onError(Exception e) {
            e.printStackTrace();
            postError(0, e.getMessage());
            Analytics.getInstance().logException(e, "BookCabRepository", "Payment Transfer : onError");

        }
    };
    private CacheCallback saveListener = new CacheCallback() {


        @Override
        public void onError(Exception cause) {
            Analytics.getInstance().logException(cause,"BookCabRepository", "updateSavedUserDataFromServerData : onTaskError");
            liveResult.setValue(result);
        }

        @Override
        public void onSuccess() {
            liveResult.setValue(result);
        }
    };

    /**
     * Code 0 marks failures found on the device, while server errors pass their own code. setValue
     * is the LiveData setter that must be called on the main thread.
     */
    private void postError(int code, String message) {
        BaseAppState appState = new BaseAppState();
        appState.setCode(code);
        appState.setMessage(message);
        RideStatus status = new RideStatus();
        status.setAppState(appState);
        liveResult.setValue(status);
    }

    public MutableLiveData<RideStatus> getLiveResult() {
        return liveResult;
    }

    public void transferPayment(PaymentRequest request) {
        Map<String,Object> payload=new PaymentTransferDataAdapter().toPayeeMap(request);
        RequestExecutor.execute(ApiRequests.transferPayment(payload, CachePolicy.NETWORK_ONLY,responseListener));
    }
}
