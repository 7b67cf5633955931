package unnamed

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Wallet transactions, one page at a time, filtered by a search word.
 */
interface TransactionApi {
    @GET("/payment/transactions")
    suspend fun fetchTransactions(
        @Query("pageIndex") pageIndex: Int,
        @Query("pageSize") pageSize: Int,
        @Query("searchWord") searchWord: String
    ): Response<TransactionListResponse>
}
