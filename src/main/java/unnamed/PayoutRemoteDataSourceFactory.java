package unnamed;

import android.content.Context;

/**
 * Provides the graph's PayoutRemoteDataSource. Called by ComponentFactory.
 */
public final class PayoutRemoteDataSourceFactory {
    private PayoutRemoteDataSourceFactory() {}

    public static PayoutRemoteDataSource provide(PayoutApi payoutApi, Context context, NetworkInterceptor interceptor) {
        return new PayoutRemoteDataSource(payoutApi, context, interceptor);
    }
}
