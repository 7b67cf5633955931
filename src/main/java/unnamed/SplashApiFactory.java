package unnamed;

import retrofit2.Retrofit;

/**
 * Creates the SplashApi Retrofit interface on the graph's Retrofit. Called by ComponentFactory.
 */
public final class SplashApiFactory {
    private SplashApiFactory() {}

    public static SplashApi provide(Retrofit retrofit) {
        return retrofit.create(SplashApi.class);
    }
}
