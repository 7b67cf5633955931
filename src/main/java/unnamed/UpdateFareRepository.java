/*
 * Sends a trip fare update and exposes the outcome as LiveData<RatingState>. updateFare builds
 * tripId and price parameters and enqueues a network-only request. The callback then takes one of
 * two paths. Without a server error, it hands the data map to UpdateFareResponseHandler, whose
 * result is set on the LiveData. Otherwise it posts a RatingState holding an UpdateFareError.
 */
package unnamed;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class UpdateFareRepository {

  private MutableLiveData<RatingState> result = new MutableLiveData<>();
  private ApiCalls.ResponseCallback<ApiResponse> responseCallback = new ApiCalls.ResponseCallback<ApiResponse>() {

    @Override
    public void onResponse(ApiResponse response) throws JSONException {

      try {
        ApiError error = response.getError();

        if(error == null)
        {
          Map<String, Object> map = response.getData();
          UpdateFareResponseHandler observer = new UpdateFareResponseHandler();
          // The handler reports back through resultCallback, which writes the same LiveData that
          // getFare returns.
          observer.setCallback(resultCallback);
          observer.handle(map);

        } else {
          int code = error.getCode();
          String message = error.getMessage();

          // A server error is passed on with its own code and message.
          postErrorResult(code, message);
        }
      } catch (Exception e) {
        Analytics.getInstance().logException(e, "UpdateFareRepository","updateFare : catch block");

        Logger3.logError("UpdateFareRepository",e);

        // Exceptions thrown while handling, such as the one a null response causes, are reported
        // with code 0.
        postErrorResult(0,e.getMessage());
      }
    }

    @Override
    public void onError(Exception e) {

      Analytics.getInstance().logException(e, "UpdateFareRepository","updateFare : catch block");

      Logger3.logError("UpdateFareRepository",e);

      postErrorResult(0,e.getMessage());
    }
  };

  private UpdateFareCallback resultCallback = new UpdateFareCallback() {
    @Override
    public void onResult(RatingState ratingState) {
      // LiveData.setValue throws when called off the main thread, so both this and postErrorResult
      // must be reached from it.
      result.setValue(ratingState);
    }
  };

  private Map<String, Object> buildParams(String tripId, int price)
  {
    Map<String,Object> params = new HashMap<>();
    params.put("tripId",tripId);
    // The price is stored boxed as an Integer.
    params.put("price",price);

    return params;
  }

  private void postErrorResult(int code, String message) {
    UpdateFareError error = new UpdateFareError();
    error.setCode(code);

    // A null or empty message is replaced with a generic text, so observers always receive a
    // message.
    if(message ==null || TextUtils.isEmpty(message))
    {
      error.setMessage("Technical Error. Please try again");
    } else {
      error.setMessage(message);
    }

    RatingState state = new RatingState();
    state.setError(error);

    result.setValue(state);
  }

  public LiveData<RatingState> getFare()
  {
    // Every call returns the same instance, so one observer sees each later result.
    return result;
  }

  public void updateFare(String tripId, int price) {

    Map<String,Object> params = buildParams(tripId, price);

    ApiRequests.updateFare(params, CachePolicy.NETWORK_ONLY,responseCallback);
    RequestManager.enqueue(ApiRequests.updateFare(params, CachePolicy.NETWORK_ONLY,responseCallback));
  }
}
