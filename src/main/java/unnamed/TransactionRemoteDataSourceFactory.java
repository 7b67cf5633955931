package unnamed;

import android.content.Context;

/**
 * Provides the graph's TransactionRemoteDataSource. Called by ComponentFactory.
 */
public final class TransactionRemoteDataSourceFactory {
    private TransactionRemoteDataSourceFactory() {}

    public static TransactionRemoteDataSource provide(TransactionApi transactionApi, Context context, NetworkInterceptor interceptor) {
        return new TransactionRemoteDataSource(transactionApi, context, interceptor);
    }
}
