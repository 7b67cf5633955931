package unnamed;

import retrofit2.Retrofit;

/**
 * Creates the OtherRidesApi Retrofit interface on the graph's Retrofit. Called by ComponentFactory.
 */
public final class OtherRidesApiFactory {
    private OtherRidesApiFactory() {}

    public static OtherRidesApi provide(Retrofit retrofit) {
        return retrofit.create(OtherRidesApi.class);
    }
}
