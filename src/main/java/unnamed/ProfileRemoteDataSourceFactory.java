package unnamed;

import android.content.Context;

/**
 * Provides the graph's ProfileRemoteDataSource. Called by ComponentFactory.
 */
public final class ProfileRemoteDataSourceFactory {
    private ProfileRemoteDataSourceFactory() {}

    public static ProfileRemoteDataSource provide(ProfileApi profileApi, Context context, NetworkInterceptor interceptor) {
        return new ProfileRemoteDataSource(profileApi, context, interceptor);
    }
}
