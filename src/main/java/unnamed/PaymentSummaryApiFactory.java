package unnamed;

import retrofit2.Retrofit;

/**
 * Creates the PaymentSummaryApi Retrofit interface on the graph's Retrofit. Called by ComponentFactory.
 */
public final class PaymentSummaryApiFactory {
    private PaymentSummaryApiFactory() {}

    public static PaymentSummaryApi provide(Retrofit retrofit) {
        return retrofit.create(PaymentSummaryApi.class);
    }
}
