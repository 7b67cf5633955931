package unnamed;

import android.content.Context;

/**
 * Provides the graph's SMeetMatchesRemoteDataSource. Called by ComponentFactory.
 */
public final class SMeetMatchesRemoteDataSourceFactory {
    private SMeetMatchesRemoteDataSourceFactory() {}

    public static SMeetMatchesRemoteDataSource provide(SMeetMatchesApi sMeetMatchesApi, Context context, NetworkInterceptor interceptor) {
        return new SMeetMatchesRemoteDataSource(sMeetMatchesApi, context, interceptor);
    }
}
