package unnamed

import android.content.Context
import okhttp3.RequestBody

/**
 * Remote data source of the contact upload (ContactSyncApi).
 */
class ContactSyncRemoteDataSource(
    private val contactSyncApi: ContactSyncApi,
    appContext: Context,
    soldarioInterceptor: SoldarioInterceptor,
) : BaseRemoteDataSource(appContext, soldarioInterceptor) {

    suspend fun syncContacts(body: RequestBody): DataResult<RouteResponse> = execute {
        contactSyncApi.syncContacts(body)
    }
}
