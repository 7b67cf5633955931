package unnamed;

import retrofit2.Retrofit;

/**
 * Creates the ConfigApi Retrofit interface on the graph's Retrofit. Called by ComponentFactory.
 */
public final class ConfigApiFactory {
    private ConfigApiFactory() {}

    public static ConfigApi provide(Retrofit retrofit) {
        return retrofit.create(ConfigApi.class);
    }
}
