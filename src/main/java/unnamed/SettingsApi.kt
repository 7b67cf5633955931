/*
 * Retrofit interface with two suspend calls that both POST a raw body to /user/settings and return
 * the wrapped RouteResponse.
 */
package unnamed

import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface SettingsApi {
    @POST("/user/settings")
    suspend fun updateUserSettings(@Body body: RequestBody): Response<RouteResponse>

    @POST("/user/settings")
    suspend fun updateUserSettingsAlt(@Body body: RequestBody): Response<RouteResponse>
}
