package unnamed;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit of the match server (AppConfig3.getMatchServerUrl()) from the app's base-URL setting. Called by ComponentFactory.
 */
public final class ServiceRetrofitFactory {
    private ServiceRetrofitFactory() {}

    public static Retrofit provide(OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(AppConfig3.getInstance().getMatchServerUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
