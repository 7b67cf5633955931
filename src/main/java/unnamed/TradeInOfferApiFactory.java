package unnamed;

import retrofit2.Retrofit;

/**
 * Creates the TradeInOfferApi Retrofit interface on the graph's Retrofit. Called by ComponentFactory.
 */
public final class TradeInOfferApiFactory {
    private TradeInOfferApiFactory() {}

    public static TradeInOfferApi provide(Retrofit retrofit) {
        return retrofit.create(TradeInOfferApi.class);
    }
}
