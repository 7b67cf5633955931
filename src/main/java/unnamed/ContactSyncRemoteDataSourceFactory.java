package unnamed;

import android.content.Context;

/**
 * Provides the graph's ContactSyncRemoteDataSource. Called by ComponentFactory.
 */
public final class ContactSyncRemoteDataSourceFactory {
    private ContactSyncRemoteDataSourceFactory() {}

    public static ContactSyncRemoteDataSource provide(ContactSyncApi contactSyncApi, Context context, NetworkInterceptor interceptor) {
        return new ContactSyncRemoteDataSource(contactSyncApi, context, interceptor);
    }
}
