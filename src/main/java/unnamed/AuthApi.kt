package unnamed

import com.google.gson.JsonObject
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit API of the "api" Retrofit instance (ComponentFactory): phone sign-in with a one-time
 * pin. Answers come in the app's envelope {"status":1,"result":{...}}.
 */
interface AuthApi {

    /** Asks the backend to send a pin to the phone number in the body. */
    @POST("/auth/otp/request")
    suspend fun requestOtp(@Body body: RequestBody): Response<JsonObject>

    /** Checks the pin; the result holds the session token and the user. */
    @POST("/auth/otp/verify")
    suspend fun verifyOtp(@Body body: RequestBody): Response<JsonObject>
}
