package unnamed;

import retrofit2.Retrofit;

/**
 * Creates the UserMessagesApi Retrofit interface on the graph's Retrofit. Called by ComponentFactory.
 */
public final class UserMessagesApiFactory {
    private UserMessagesApiFactory() {}

    public static UserMessagesApi provide(Retrofit retrofit) {
        return retrofit.create(UserMessagesApi.class);
    }
}
