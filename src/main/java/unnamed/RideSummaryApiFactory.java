package unnamed;

import retrofit2.Retrofit;

/**
 * Creates the RideSummaryApi Retrofit interface on the graph's Retrofit. Called by ComponentFactory.
 */
public final class RideSummaryApiFactory {
    private RideSummaryApiFactory() {}

    public static RideSummaryApi provide(Retrofit retrofit) {
        return retrofit.create(RideSummaryApi.class);
    }
}
