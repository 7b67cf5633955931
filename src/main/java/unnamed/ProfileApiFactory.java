package unnamed;

import retrofit2.Retrofit;

/**
 * Creates the ProfileApi Retrofit interface on the graph's Retrofit. Called by ComponentFactory.
 */
public final class ProfileApiFactory {
    private ProfileApiFactory() {}

    public static ProfileApi provide(Retrofit retrofit) {
        return retrofit.create(ProfileApi.class);
    }
}
