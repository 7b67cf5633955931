/*
 * Fetches one page of a user's messages by passing user id, page and size to UserMessagesApi
 * inside the inherited safeApiCall.
 */
package unnamed

import android.content.Context

class UserMessagesRemoteDataSource(
    private val userMessagesApi: UserMessagesApi,
    appContext: Context,
    soldarioInterceptor: SoldarioInterceptor

) : BaseRemoteDataSource(appContext, soldarioInterceptor) {

    suspend fun fetchUserMessages(userId: String, page: Int, size: Int) = safeApiCall {
        userMessagesApi.fetchMessages(userId, page, size)
    }
}
