package unnamed;

/**
 * One transaction row of the sectioned transaction history ({@link TransactionHistoryAdapter}).
 */
public class TransactionItem implements Range {

    private final ItemViewModel3 transaction;

    public TransactionItem(ItemViewModel3 transaction) {
        this.transaction = transaction;
    }

    public ItemViewModel3 getTransaction() {
        return transaction;
    }
}
