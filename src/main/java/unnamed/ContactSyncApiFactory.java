package unnamed;

import retrofit2.Retrofit;

/**
 * Creates the ContactSyncApi Retrofit interface on the graph's Retrofit. Called by ComponentFactory.
 */
public final class ContactSyncApiFactory {
    private ContactSyncApiFactory() {}

    public static ContactSyncApi provide(Retrofit retrofit) {
        return retrofit.create(ContactSyncApi.class);
    }
}
