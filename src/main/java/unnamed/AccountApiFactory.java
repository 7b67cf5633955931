package unnamed;

import retrofit2.Retrofit;

/**
 * Creates the AccountApi Retrofit interface on the graph's Retrofit. Called by ComponentFactory.
 */
public final class AccountApiFactory {
    private AccountApiFactory() {}

    public static AccountApi provide(Retrofit retrofit) {
        return retrofit.create(AccountApi.class);
    }
}
