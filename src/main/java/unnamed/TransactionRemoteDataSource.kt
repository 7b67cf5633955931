/*
 * Gets one page of transactions matching a search word from TransactionApi. The call is wrapped in
 * the inherited safeApiCall, which returns the result as a DataResult.
 */
package unnamed

import android.content.Context

class TransactionRemoteDataSource(
    private val transactionApi: TransactionApi,
    appContext: Context,
    soldarioInterceptor: SoldarioInterceptor
) : BaseRemoteDataSource(appContext, soldarioInterceptor) {

    /**
     * Passes pageIndex, pageSize and searchWord to the API unchanged, without checking them here.
     */
    suspend fun getTransactionList(
        pageIndex: Int,
        pageSize: Int,
        searchWord: String
    ): DataResult<TransactionListResponse> {
        return safeApiCall({
            transactionApi.fetchTransactions(
                pageIndex,
                pageSize,
                searchWord
            )
        })
    }

}
