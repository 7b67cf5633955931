package unnamed;

import android.content.Context;

/**
 * Provides the graph's OtherRidesRemoteDataSource. Called by ComponentFactory.
 */
public final class OtherRidesRemoteDataSourceFactory {
    private OtherRidesRemoteDataSourceFactory() {}

    public static OtherRidesRemoteDataSource provide(OtherRidesApi otherRidesApi, Context context, NetworkInterceptor interceptor) {
        return new OtherRidesRemoteDataSource(otherRidesApi, context, interceptor);
    }
}
