package unnamed;

import retrofit2.Retrofit;

/**
 * Creates the LinkedInApi Retrofit interface on the graph's Retrofit. Called by ComponentFactory.
 */
public final class LinkedInApiFactory {
    private LinkedInApiFactory() {}

    public static LinkedInApi provide(Retrofit retrofit) {
        return retrofit.create(LinkedInApi.class);
    }
}
