/*
 * Builds a Retrofit from the given OkHttpClient through NetworkModule.INSTANCE.createRetrofit,
 * returned via Preconditions2.requireNonNullProvided.
 */
package unnamed;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitProvider2 implements Provider<Retrofit> {

  public static Retrofit provideRetrofit(OkHttpClient okHttpClient) {
    return Preconditions2.requireNonNullProvided(
        NetworkModule.INSTANCE.createRetrofit(okHttpClient));
  }
}
