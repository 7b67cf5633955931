package unnamed;

import android.content.Context;

/**
 * Provides the graph's AccountRemoteDataSource. Called by ComponentFactory.
 */
public final class AccountRemoteDataSourceFactory {
    private AccountRemoteDataSourceFactory() {}

    public static AccountRemoteDataSource provide(AccountApi accountApi, Context context, NetworkInterceptor interceptor) {
        return new AccountRemoteDataSource(accountApi, context, interceptor);
    }
}
