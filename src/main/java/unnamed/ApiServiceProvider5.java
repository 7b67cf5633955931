package unnamed;

import retrofit2.Retrofit;

/**
 * Provides the {@link RemoteApiService} created from a Retrofit instance.
 */
public final class ApiServiceProvider5 implements Provider<RemoteApiService> {

    /**
     * Delegates to RemoteApiModule.INSTANCE on every call. Nothing is cached here.
     */
    public static RemoteApiService createService(Retrofit retrofit) {
        return Preconditions2.requireNonNullProvided(RemoteApiModule.INSTANCE.provideService(retrofit));
    }
}
