package unnamed;

import retrofit2.Retrofit;

/**
 * Creates the RidesService Retrofit interface on the graph's Retrofit. Called by ComponentFactory.
 */
public final class MatchingRidesServiceFactory {
    private MatchingRidesServiceFactory() {}

    public static RidesService provide(Retrofit retrofit) {
        return retrofit.create(RidesService.class);
    }
}
