package unnamed;

import retrofit2.Retrofit;

/**
 * Creates the TransactionApi Retrofit interface on the graph's Retrofit. Called by ComponentFactory.
 */
public final class TransactionApiFactory {
    private TransactionApiFactory() {}

    public static TransactionApi provide(Retrofit retrofit) {
        return retrofit.create(TransactionApi.class);
    }
}
