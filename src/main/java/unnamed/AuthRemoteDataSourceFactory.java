package unnamed;

import android.content.Context;

/**
 * Provides the graph's AuthRemoteDataSource. Called by ComponentFactory.
 */
public final class AuthRemoteDataSourceFactory {
    private AuthRemoteDataSourceFactory() {}

    public static AuthRemoteDataSource provide(AuthApi authApi, Context context, NetworkInterceptor interceptor) {
        return new AuthRemoteDataSource(authApi, context, interceptor);
    }
}
