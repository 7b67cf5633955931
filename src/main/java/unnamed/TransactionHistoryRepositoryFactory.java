package unnamed;

/**
 * Provides the graph's TransactionHistoryRepository. Called by ComponentFactory.
 */
public final class TransactionHistoryRepositoryFactory {
    private TransactionHistoryRepositoryFactory() {}

    public static TransactionHistoryRepository provide(TransactionRemoteDataSource transactionRemoteDataSource) {
        return new TransactionHistoryRepository(transactionRemoteDataSource);
    }
}
