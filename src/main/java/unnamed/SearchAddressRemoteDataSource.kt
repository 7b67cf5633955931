package unnamed

import android.content.Context
import com.google.gson.JsonObject

/**
 * Remote data source of the place autocomplete and route look-ups (SearchAddressApi), whose URLs
 * SearchAddressRouteRepository builds from MapsConfig.
 */
class SearchAddressRemoteDataSource(
    private val searchAddressApi: SearchAddressApi,
    appContext: Context,
    soldarioInterceptor: SoldarioInterceptor,
) : BaseRemoteDataSource(appContext, soldarioInterceptor) {

    suspend fun fetchAutoComplete(url: String): DataResult<JsonObject> = execute {
        searchAddressApi.fetchAutoComplete(url)
    }

    suspend fun fetchRoutes(url: String): DataResult<RouteResponse> = execute {
        searchAddressApi.fetchRoutes(url)
    }
}
