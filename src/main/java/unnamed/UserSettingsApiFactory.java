package unnamed;

import retrofit2.Retrofit;

/**
 * Creates the user settings Retrofit interface (SettingsApi) on the graph's Retrofit. Called by ComponentFactory.
 */
public final class UserSettingsApiFactory {
    private UserSettingsApiFactory() {}

    public static SettingsApi provide(Retrofit retrofit) {
        return retrofit.create(SettingsApi.class);
    }
}
