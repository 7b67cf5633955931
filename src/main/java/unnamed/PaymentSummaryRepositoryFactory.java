package unnamed;

/**
 * Provides the graph's PaymentRepository. Called by ComponentFactory.
 */
public final class PaymentSummaryRepositoryFactory {
    private PaymentSummaryRepositoryFactory() {}

    public static PaymentRepository provide(PaymentRemoteDataSource paymentSummaryRemoteDataSource) {
        return new PaymentRepository(paymentSummaryRemoteDataSource);
    }
}
