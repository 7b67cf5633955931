/*
 * Static factory that builds an ApiClient2 from a UserMessagesRemoteDataSource through
 * ApiClientModule and passes it through Preconditions2.requireNonNullProvided.
 */
package unnamed;

public final class ApiServiceProvider2 implements Provider<ApiClient2> {
    public static ApiClient2 provide(UserMessagesRemoteDataSource userMessagesRemoteDataSource) {
        return Preconditions2.requireNonNullProvided(ApiClientModule.INSTANCE.createApiClient(userMessagesRemoteDataSource));
    }
}
