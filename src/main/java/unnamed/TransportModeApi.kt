package unnamed

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Retrofit API of the "service" Retrofit instance (ComponentFactory): the transport-mode chooser's
 * options for a trip, at the URL of the config's transportModeChooserConfig.url.
 */
interface TransportModeApi {
    @GET
    suspend fun getTransportModes(@Url url: String, @Query("tripId") tripId: String): Response<Map<String, Any?>>
}
