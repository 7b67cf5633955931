package unnamed;

import retrofit2.Retrofit;

/**
 * Creates the HomeApi Retrofit interface on the graph's Retrofit. Called by ComponentFactory.
 */
public final class HomeApiFactory {
    private HomeApiFactory() {}

    public static HomeApi provide(Retrofit retrofit) {
        return retrofit.create(HomeApi.class);
    }
}
