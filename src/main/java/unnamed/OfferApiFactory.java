package unnamed;

import retrofit2.Retrofit;

/**
 * Creates the OfferApi Retrofit interface on the graph's Retrofit. Called by ComponentFactory.
 */
public final class OfferApiFactory {
    private OfferApiFactory() {}

    public static OfferApi provide(Retrofit retrofit) {
        return retrofit.create(OfferApi.class);
    }
}
