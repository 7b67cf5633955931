/*
 * Gets a FriendApi from ApiModule.instance for the given Retrofit, passed through
 * Preconditions2.requireNonNullProvided.
 */
package unnamed;

import retrofit2.Retrofit;

public final class ApiServiceProvider3 implements InstanceFactory<FriendApi> {
    public static FriendApi provideService(Retrofit retrofit) {
        return Preconditions2.requireNonNullProvided(ApiModule.instance.createFriendApi(retrofit));
    }
}
