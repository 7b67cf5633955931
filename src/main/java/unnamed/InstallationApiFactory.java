package unnamed;

import retrofit2.Retrofit;

/**
 * Creates the InstallationApi Retrofit interface on the graph's Retrofit. Called by ComponentFactory.
 */
public final class InstallationApiFactory {
    private InstallationApiFactory() {}

    public static InstallationApi provide(Retrofit retrofit) {
        return retrofit.create(InstallationApi.class);
    }
}
