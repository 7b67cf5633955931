package unnamed;

import retrofit2.Retrofit;

/**
 * Creates the graph's trip Retrofit API (TripService) on the graph's Retrofit. Called by ComponentFactory.
 */
public final class TripApiFactory {
    private TripApiFactory() {}

    public static TripService provide(Retrofit retrofit) {
        return retrofit.create(TripService.class);
    }
}
