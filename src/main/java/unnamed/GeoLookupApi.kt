package unnamed

import com.google.gson.JsonObject
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * Retrofit API of the "service" Retrofit instance (ComponentFactory): the reverse geocode lookup
 * (AppConfig2.geocodeUrl with "?latlng=").
 */
interface GeoLookupApi {
    @GET
    suspend fun getAddressDetails(@Url url: String): Response<JsonObject?>
}
