package unnamed;

import retrofit2.Retrofit;

/**
 * Creates the AuthApi Retrofit interface on the graph's Retrofit. Called by ComponentFactory.
 */
public final class AuthApiFactory {
    private AuthApiFactory() {}

    public static AuthApi provide(Retrofit retrofit) {
        return retrofit.create(AuthApi.class);
    }
}
