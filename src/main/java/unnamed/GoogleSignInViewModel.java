package unnamed;

import android.app.Application;
import android.location.Location;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Sends a Google ID token to the backend to sign in to, or sign up for, an account (US flow),
 * with the stored mobile number, the device id and the last known position. The answer is
 * published as a GoogleAuthState.
 */
public class GoogleSignInViewModel extends AndroidViewModel {

    /** Retrofit API of the Google sign-in calls. */
    interface GoogleAuthApi {
        @POST("/auth/google/signin")
        Call<JsonObject> signIn(@Body Map<String, Object> body);

        @POST("/auth/google/signup")
        Call<JsonObject> signUp(@Body Map<String, Object> body);
    }

    private final MutableLiveData<GoogleAuthState> authState = new MutableLiveData<>();
    private final GoogleAuthApi api;

    public GoogleSignInViewModel(@NonNull Application application) {
        super(application);
        api = ApiRetrofitFactory.provide(OkHttpClientFactory.provide(new NetworkInterceptor(application)))
                .create(GoogleAuthApi.class);
    }

    public LiveData<GoogleAuthState> getAuthState() {
        return authState;
    }

    public void signIn(String idToken, String mobile, String deviceId, Location location) {
        api.signIn(body(idToken, mobile, deviceId, location)).enqueue(new StateCallback());
    }

    public void signUp(String idToken, String mobile, String deviceId, Location location) {
        api.signUp(body(idToken, mobile, deviceId, location)).enqueue(new StateCallback());
    }

    private static Map<String, Object> body(String idToken, String mobile, String deviceId, Location location) {
        Map<String, Object> body = new HashMap<>();
        body.put("idToken", idToken);
        body.put("mobile", mobile);
        body.put("deviceId", deviceId);
        if (location != null) {
            body.put("latitude", location.getLatitude());
            body.put("longitude", location.getLongitude());
        }
        return body;
    }

    /**
     * Publishes the answer's result; a failed call publishes only the error, which the screen
     * shows before closing.
     */
    private final class StateCallback implements Callback<JsonObject> {

        @Override
        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
            JsonObject body = response.body();
            JsonElement result = body == null ? null : body.get("result");
            if (response.isSuccessful() && result != null && result.isJsonObject()) {
                authState.setValue(new Gson().fromJson(result, GoogleAuthState.class));
            } else {
                authState.setValue(failure(errorOf(response)));
            }
        }

        @Override
        public void onFailure(Call<JsonObject> call, Throwable t) {
            authState.setValue(failure(t.getMessage()));
        }

        private GoogleAuthState failure(String message) {
            JsonObject state = new JsonObject();
            JsonObject error = new JsonObject();
            error.addProperty("message", message);
            state.add("googleSignInErrorResult", error);
            return new Gson().fromJson(state, GoogleAuthState.class);
        }

        private String errorOf(Response<JsonObject> response) {
            try {
                JsonObject error = new Gson().fromJson(response.errorBody().string(), JsonObject.class)
                        .getAsJsonObject("error");
                return error.get("message").getAsString();
            } catch (Exception e) {
                return "Google sign-in failed. Please try again.";
            }
        }
    }
}
