package unnamed;

import retrofit2.Retrofit;

/**
 * Creates the GeoLookupApi Retrofit interface on the graph's Retrofit. Called by ComponentFactory.
 */
public final class GeoLookupApiFactory {
    private GeoLookupApiFactory() {}

    public static GeoLookupApi provide(Retrofit retrofit) {
        return retrofit.create(GeoLookupApi.class);
    }
}
