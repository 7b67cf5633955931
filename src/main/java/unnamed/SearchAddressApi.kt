package unnamed

import com.google.gson.JsonObject
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * Retrofit API of the "service" Retrofit instance (ComponentFactory): the place autocomplete and
 * route look-ups, at the full URLs that SearchAddressRouteRepository builds (MapsConfig).
 */
interface SearchAddressApi {
    @GET
    suspend fun fetchAutoComplete(@Url url: String): Response<JsonObject>

    @GET
    suspend fun fetchRoutes(@Url url: String): Response<RouteResponse>
}
