package unnamed

import android.content.Context
import okhttp3.RequestBody

/**
 * Remote data source of the account calls (AccountApi on the "api" Retrofit instance).
 */
class AccountRemoteDataSource(
    private val accountApi: AccountApi,
    appContext: Context,
    soldarioInterceptor: SoldarioInterceptor,
) : BaseRemoteDataSource(appContext, soldarioInterceptor) {

    suspend fun deleteAccount(body: RequestBody): DataResult<RouteResponse> = execute {
        accountApi.deleteAccount(body)
    }
}
