package unnamed;

/**
 * Provider that builds the transaction repository from the module and rejects a null result.
 */
public final class TripSessionConverter implements Provider<TransactionRepository> {

    public static TransactionRepository convert(TransactionRemoteDataSource remoteDataSource) {
        return Preconditions2.requireNonNullProvided(TransactionModule.INSTANCE.provideTransactionRepository(remoteDataSource));
    }
}
