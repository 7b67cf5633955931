/*
 * Supplies a Retrofit instance from NetworkModule for an OkHttpClient, passed through
 * Preconditions2.requireNonNullProvided.
 */
package unnamed;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitProvider implements BindingFactory<Retrofit> {
    public static Retrofit provide(OkHttpClient client) {
        return Preconditions2.requireNonNullProvided(NetworkModule.INSTANCE.provideRetrofit(client));
    }
}
