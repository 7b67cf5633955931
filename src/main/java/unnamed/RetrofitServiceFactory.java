/*
 * Supplies a UserApi by asking UserApiModule to build it from the given Retrofit, passing the
 * result through Preconditions2.requireNonNullProvided.
 */
package unnamed;

import retrofit2.Retrofit;

public final class RetrofitServiceFactory implements Provider<UserApi> {
    public static UserApi provide(Retrofit retrofit) {
        return Preconditions2.requireNonNullProvided(UserApiModule.INSTANCE.provideUserApi(retrofit));
    }
}
