package unnamed;

import retrofit2.Retrofit;

/**
 * Creates the StoreApi Retrofit interface on the graph's Retrofit. Called by ComponentFactory.
 */
public final class StoreApiFactory {
    private StoreApiFactory() {}

    public static StoreApi provide(Retrofit retrofit) {
        return retrofit.create(StoreApi.class);
    }
}
