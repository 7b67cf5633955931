package unnamed;

import android.content.Context;

/**
 * Provides the graph's PaymentRemoteDataSource. Called by ComponentFactory.
 */
public final class PaymentSummaryRemoteDataSourceFactory {
    private PaymentSummaryRemoteDataSourceFactory() {}

    public static PaymentRemoteDataSource provide(PaymentSummaryApi paymentSummaryApi, Context context, NetworkInterceptor interceptor) {
        return new PaymentRemoteDataSource(paymentSummaryApi, context, interceptor);
    }
}
