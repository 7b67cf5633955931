package unnamed;

import retrofit2.Retrofit;

/**
 * Creates the TripApi Retrofit interface on the graph's Retrofit. Called by ComponentFactory.
 */
public final class TripApiFactory {
    private TripApiFactory() {}

    public static TripApi provide(Retrofit retrofit) {
        return retrofit.create(TripApi.class);
    }
}
