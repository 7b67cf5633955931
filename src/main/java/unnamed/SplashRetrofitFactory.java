package unnamed;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit of the core server from the app's base-URL setting. Called by ComponentFactory.
 */
public final class SplashRetrofitFactory {
    private SplashRetrofitFactory() {}

    public static Retrofit provide(OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(AppConfig3.getInstance().getBaseUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
