package unnamed;

import retrofit2.Retrofit;

/**
 * Creates the SearchAddressApi Retrofit interface on the graph's Retrofit. Called by ComponentFactory.
 */
public final class SearchAddressApiFactory {
    private SearchAddressApiFactory() {}

    public static SearchAddressApi provide(Retrofit retrofit) {
        return retrofit.create(SearchAddressApi.class);
    }
}
