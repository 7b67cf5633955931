package unnamed;

/**
 * One transaction row of the sectioned transaction history ({@link TransactionHistoryAdapter}).
 */
public class TransactionItem implements Range {
}
