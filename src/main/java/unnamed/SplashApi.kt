package unnamed

import com.google.gson.JsonObject
import retrofit2.Response
import retrofit2.http.GET

/**
 * Retrofit API of the "splash" Retrofit instance (ComponentFactory): the global config the launch
 * screen refreshes.
 */
interface SplashApi {

    @GET("/config/global")
    suspend fun fetchGlobalConfig(): Response<JsonObject>
}
