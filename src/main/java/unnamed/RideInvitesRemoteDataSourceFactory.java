package unnamed;

import android.content.Context;

/**
 * Provides the graph's RideInvitesRemoteDataSource. Called by ComponentFactory.
 */
public final class RideInvitesRemoteDataSourceFactory {
    private RideInvitesRemoteDataSourceFactory() {}

    public static RideInvitesRemoteDataSource provide(RidesService ridesService, Context context, NetworkInterceptor interceptor) {
        return new RideInvitesRemoteDataSource(ridesService, context, interceptor);
    }
}
