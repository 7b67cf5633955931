package unnamed

import android.content.Context

/**
 * Calls the sMeet matches API and wraps each answer in a DataResult.
 */
class SMeetMatchesRemoteDataSource(
    private val api: SMeetMatchesApi,
    appContext: Context,
    interceptor: NetworkInterceptor,
) : BaseRemoteDataSource(appContext, interceptor) {

    suspend fun getMatches(userId: String, offset: Int, limit: Int, activity: String): DataResult<SMeetMatchesResponse> =
        safeApiCall { api.getMatches(userId, offset, limit, activity) }

    suspend fun updateMatchStatus(params: Map<String, Any>): DataResult<MatchStatusResponse> =
        safeApiCall { api.updateMatchStatus(params) }
}
