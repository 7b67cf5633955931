/*
 * Builds a Retrofit from an OkHttpClient through NetworkModule.INSTANCE.createRetrofit, passing
 * the result through Preconditions2.requireNonNullProvided.
 */
package unnamed;

import androidx.annotation.NonNull;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitFactory implements Provider<Retrofit> {


    public static Retrofit provideRetrofit(@NonNull OkHttpClient client) {
        return Preconditions2.requireNonNullProvided(
                NetworkModule.INSTANCE.createRetrofit(client));
    }

}
