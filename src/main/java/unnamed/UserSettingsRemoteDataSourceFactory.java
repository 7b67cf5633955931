package unnamed;

import android.content.Context;

/**
 * Provides the graph's UserSettingsRemoteDataSource. Called by ComponentFactory.
 */
public final class UserSettingsRemoteDataSourceFactory {
    private UserSettingsRemoteDataSourceFactory() {}

    public static UserSettingsRemoteDataSource provide(SettingsApi userSettingsApi, Context context, NetworkInterceptor interceptor) {
        return new UserSettingsRemoteDataSource(userSettingsApi, context, interceptor);
    }
}
