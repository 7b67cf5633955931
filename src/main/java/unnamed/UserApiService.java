package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.json.JSONException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fetches and updates user profiles on the core server (UserApi). Calls answer on the main
 * thread. Fetch and update calls that hand a listener get the raw envelope; the ones that hand a
 * UserDataCallback get the user parsed from it.
 */
public class UserApiService {

    private static final String TECHNICAL_ERROR = "Technical Error. Please try again";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final UserApi userApi;

    public UserApiService(Context context) {
        userApi = ApiRetrofitFactory.provide(OkHttpClientFactory.provide(new NetworkInterceptor(context)))
                .create(UserApi.class);
    }

    /** Fetches the user with the given id (the named attributes at least). */
    public void fetchUserData(String userId, List<String> attributes, UserDataCallback callback) {
        Map<String, Object> body = new HashMap<>();
        body.put("userId", userId);
        body.put("attributes", attributes);
        userApi.getUserById(body).enqueue(toUser(callback));
    }

    /** Fetches a user by the "userId" in params; the listener gets the envelope. */
    public void fetchUserById(Map<String, Object> params, ResponseCallbacks.Listener<JsonObject> listener) {
        userApi.getUserById(params).enqueue(toListener(listener));
    }

    /** Sends the changed fields with the event that caused them; the listener gets the envelope. */
    public void updateUserData(Map<String, Object> userData, String updateEvent,
            ResponseCallbacks.Listener<JsonObject> listener) {
        Map<String, Object> body = new HashMap<>(userData);
        body.put("updateEvent", updateEvent);
        userApi.updateUser(body).enqueue(toListener(listener));
    }

    /** Fetches the signed-in user. */
    public void getUserInformation(UserDataCallback callback) {
        userApi.getUser().enqueue(toUser(callback));
    }

    /** Checks the work-email code; the callback gets the user with the email verified. */
    public void verifyWorkEmail(String code, UserDataCallback callback) {
        Map<String, Object> body = new HashMap<>();
        body.put("verificationCode", code);
        userApi.verifyWorkEmail(body).enqueue(toUser(callback));
    }

    private static Callback<JsonObject> toListener(final ResponseCallbacks.Listener<JsonObject> listener) {
        return new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Retrofit hands the answer over on its own thread off a device, so it is posted.
                MAIN.post(() -> deliver(response));
            }

            private void deliver(Response<JsonObject> response) {
                if (listener == null) {
                    return;
                }
                JsonObject body = response.isSuccessful() ? response.body() : errorBody(response);
                if (body == null) {
                    listener.onError(new Exception(TECHNICAL_ERROR));
                    return;
                }
                try {
                    listener.onResponse(body);
                } catch (JSONException e) {
                    listener.onError(e);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                if (listener != null) {
                    MAIN.post(() -> listener.onError(new Exception(t.getMessage(), t)));
                }
            }
        };
    }

    private static Callback<JsonObject> toUser(final UserDataCallback callback) {
        return toListener(new ResponseCallbacks.Listener<JsonObject>() {
            @Override
            public void onResponse(JsonObject response) {
                JsonElement status = response.get("status");
                JsonElement result = response.get("result");
                if (status != null && status.isJsonPrimitive() && status.getAsInt() == 1
                        && result != null && result.isJsonObject()) {
                    callback.onResult(new Gson().fromJson(result, UserProfile.class), null);
                } else {
                    callback.onResult(null, new Exception(errorMessage(response)));
                }
            }

            @Override
            public void onError(Exception error) {
                callback.onResult(null, error);
            }
        });
    }

    /** A failed call's body, which carries the app's error envelope. */
    private static JsonObject errorBody(Response<JsonObject> response) {
        try {
            return response.errorBody() == null ? null
                    : new Gson().fromJson(response.errorBody().string(), JsonObject.class);
        } catch (Exception e) {
            return null;
        }
    }

    private static String errorMessage(JsonObject response) {
        JsonElement error = response.get("error");
        if (error != null && error.isJsonObject() && error.getAsJsonObject().has("message")) {
            return error.getAsJsonObject().get("message").getAsString();
        }
        return TECHNICAL_ERROR;
    }
}
