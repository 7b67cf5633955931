package unnamed;

/**
 * Provides the graph's OfferRepository. Called by ComponentFactory.
 */
public final class OfferRepositoryFactory {
    private OfferRepositoryFactory() {}

    public static OfferRepository provide(OfferRemoteDataSource offerRemoteDataSource) {
        return new OfferRepository(offerRemoteDataSource);
    }
}
