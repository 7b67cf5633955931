package unnamed

import android.content.Context
import com.google.gson.JsonObject

/**
 * Remote data source of the reverse geocode lookup (GeoLookupApi).
 */
class GeoLookupRemoteDataSource(
    private val geoLookupApi: GeoLookupApi,
    appContext: Context,
    soldarioInterceptor: SoldarioInterceptor,
) : BaseRemoteDataSource(appContext, soldarioInterceptor) {

    suspend fun getAddressDetails(url: String): DataResult<JsonObject?> = execute {
        geoLookupApi.getAddressDetails(url)
    }
}
