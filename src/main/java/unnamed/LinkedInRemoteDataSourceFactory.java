package unnamed;

import android.content.Context;

/**
 * Provides the graph's LinkedInRemoteDataSource. Called by ComponentFactory.
 */
public final class LinkedInRemoteDataSourceFactory {
    private LinkedInRemoteDataSourceFactory() {}

    public static LinkedInRemoteDataSource provide(LinkedInApi linkedInApi, Context context, NetworkInterceptor interceptor) {
        return new LinkedInRemoteDataSource(linkedInApi, context, interceptor);
    }
}
