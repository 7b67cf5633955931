package unnamed;

/**
 * Provides the graph's TradeInOfferRepository. Called by ComponentFactory.
 */
public final class TradeInOfferRepositoryFactory {
    private TradeInOfferRepositoryFactory() {}

    public static TradeInOfferRepository provide(TradeInOfferRemoteDataSource tradeInOfferRemoteDataSource) {
        return new TradeInOfferRepository(tradeInOfferRemoteDataSource);
    }
}
