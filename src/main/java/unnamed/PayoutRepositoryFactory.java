package unnamed;

/**
 * Provides the graph's PayoutRepository. Called by ComponentFactory.
 */
public final class PayoutRepositoryFactory {
    private PayoutRepositoryFactory() {}

    public static PayoutRepository provide(PayoutRemoteDataSource payoutRemoteDataSource) {
        return new PayoutRepository(payoutRemoteDataSource);
    }
}
