package unnamed;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit of the chat server (AppConfig3.getChatServerUrl()) from the app's base-URL setting. Called by ComponentFactory.
 */
public final class ChatRetrofitFactory {
    private ChatRetrofitFactory() {}

    public static Retrofit provide(OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(AppConfig3.getInstance().getChatServerUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
