/*
 * Builds the payment chain step by step: Retrofit creates the ApiService2 implementation. That
 * API, a context and a request interceptor make the remote data source. The data source then backs
 * the repository, so the calls must run in that order.
 */
package unnamed

import android.content.Context
import retrofit2.Retrofit

object PaymentModule {

    fun createPaymentApi(retrofit: Retrofit): ApiService2 {
        return retrofit.create(ApiService2::class.java)
    }

    fun createPaymentRemoteDataSource(
        api: ApiService2, appContext: Context, soldarioInterceptor: RequestInterceptor
    ): PaymentRemoteDataSource {
        return PaymentRemoteDataSource(api, appContext, soldarioInterceptor)
    }

    fun createPaymentRepository(paymentRemoteDataSource: PaymentRemoteDataSource): PaymentRepository {
        return PaymentRepository(paymentRemoteDataSource)
    }
}
