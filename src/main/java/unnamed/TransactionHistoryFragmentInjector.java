package unnamed;

/**
 * Setters that the graph (ComponentFactory) calls to write TransactionHistoryFragment's injected fields.
 */
public final class TransactionHistoryFragmentInjector {
    private TransactionHistoryFragmentInjector() {}

    public static void injectTransactionHistoryRepository(TransactionHistoryFragment instance, TransactionHistoryRepository transactionHistoryRepository) {
        instance.transactionHistoryRepository = transactionHistoryRepository;
    }
}
