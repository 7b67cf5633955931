/*
 * Supplies a TransactionHistoryRepository for dependency injection. Each get() takes a fresh
 * TransactionRemoteDataSource from the stored provider and hands it to convert. convert asks
 * TransactionModule.INSTANCE to build the repository and returns it after passing it through
 * Preconditions2.requireNonNullProvided.
 */
package unnamed;

import javax.inject.Provider;

public final class TripSessionConverter implements Provider<TransactionHistoryRepository> {
    private final Provider<TransactionRemoteDataSource> remoteDataSourceProvider;

    public TripSessionConverter(Provider<TransactionRemoteDataSource> remoteDataSourceProvider) {
        this.remoteDataSourceProvider = remoteDataSourceProvider;
    }

    @Override
    public TransactionHistoryRepository get() {
        return convert(remoteDataSourceProvider.get());
    }

    /**
     * Static, so a caller that already holds a data source can build the repository without
     * creating this provider.
     */
    public static TransactionHistoryRepository convert(TransactionRemoteDataSource remoteDataSource) {
        return Preconditions2.requireNonNullProvided(TransactionModule.INSTANCE.provideTransactionRepository(remoteDataSource));
    }
}
