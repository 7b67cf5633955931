/*
 * Wires the transaction stack in order: Retrofit creates the TransactionApi, which with a context
 * and request interceptor builds the remote data source, which backs the history repository.
 */
package unnamed

import android.content.Context
import retrofit2.Retrofit

object TransactionModule {

    fun provideTransactionApi(retrofit: Retrofit): TransactionApi =
        retrofit.create(TransactionApi::class.java)

    fun provideTransactionRemoteDataSource(api: TransactionApi, appContext: Context, soldarioInterceptor: RequestInterceptor): TransactionRemoteDataSource {
        return TransactionRemoteDataSource(api, appContext, soldarioInterceptor)
    }

    fun provideTransactionRepository(transactionRemoteDataSource: TransactionRemoteDataSource): TransactionHistoryRepository {
        return TransactionHistoryRepository(transactionRemoteDataSource)
    }

}
