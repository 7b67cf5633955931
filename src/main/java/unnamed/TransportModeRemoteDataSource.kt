package unnamed

import android.content.Context

/**
 * Remote data source of the transport-mode chooser (TransportModeApi).
 */
class TransportModeRemoteDataSource(
    private val transportModeApi: TransportModeApi,
    appContext: Context,
    soldarioInterceptor: SoldarioInterceptor,
) : BaseRemoteDataSource(appContext, soldarioInterceptor) {

    suspend fun getTransportModes(tripId: String): DataResult<Map<String, Any?>> = execute {
        transportModeApi.getTransportModes(TransportModeChooserConfig.getInstance().url, tripId)
    }
}
