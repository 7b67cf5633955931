/*
 * Declares a Retrofit suspend GET on /user/friend that returns the whole Response.
 */
package unnamed

import retrofit2.Response
import retrofit2.http.GET

interface FriendApi {
    @GET("/user/friend")
    suspend fun getFriend(): Response<RouteResponse>
}
