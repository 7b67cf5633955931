package unnamed;

import co.soldario.transaction.TransactionActivity;

/**
 * Member-injection entry point of the graph for TransactionActivity; its Hilt base calls it once the
 * context is available.
 */
public interface TransactionInjector {
    void injectTransactionActivity(TransactionActivity transactionActivity);
}
