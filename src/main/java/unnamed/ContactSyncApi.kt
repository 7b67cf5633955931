package unnamed

import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit API of the "service" Retrofit instance (ComponentFactory): uploads the phone's contacts.
 */
interface ContactSyncApi {
    @POST("/user/contacts/sync")
    suspend fun syncContacts(@Body body: RequestBody): Response<RouteResponse>
}
