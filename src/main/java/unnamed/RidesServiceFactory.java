package unnamed;

import retrofit2.Retrofit;

/**
 * Creates the RidesService Retrofit interface on the graph's Retrofit. Called by ComponentFactory.
 */
public final class RidesServiceFactory {
    private RidesServiceFactory() {}

    public static RidesService provide(Retrofit retrofit) {
        return retrofit.create(RidesService.class);
    }
}
