package unnamed;

import com.google.gson.JsonObject;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Retrofit API of the signed-in user's profile on the core server. Answers come in the app's
 * envelope {"status":1,"result":{user}}.
 */
public interface UserApi {

    /** The signed-in user (the one the X-SOLDARIO-AUTH token belongs to). */
    @GET("/user")
    Call<JsonObject> getUser();

    /** Another user's profile, by the "userId" in the body. */
    @POST("/user/details")
    Call<JsonObject> getUserById(@Body Map<String, Object> body);

    /** Changes the signed-in user's fields; the answer holds the whole updated user. */
    @POST("/user/update")
    Call<JsonObject> updateUser(@Body Map<String, Object> body);

    /** Checks the code sent to the user's work email; the answer holds the updated user. */
    @POST("/user/work-email/verify")
    Call<JsonObject> verifyWorkEmail(@Body Map<String, Object> body);
}
