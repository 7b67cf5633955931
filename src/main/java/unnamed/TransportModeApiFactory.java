package unnamed;

import retrofit2.Retrofit;

/**
 * Creates the TransportModeApi Retrofit interface on the graph's Retrofit. Called by ComponentFactory.
 */
public final class TransportModeApiFactory {
    private TransportModeApiFactory() {}

    public static TransportModeApi provide(Retrofit retrofit) {
        return retrofit.create(TransportModeApi.class);
    }
}
