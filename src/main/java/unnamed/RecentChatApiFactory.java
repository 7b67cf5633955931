package unnamed;

import retrofit2.Retrofit;

/**
 * Creates the RecentChatApi Retrofit interface on the graph's Retrofit. Called by ComponentFactory.
 */
public final class RecentChatApiFactory {
    private RecentChatApiFactory() {}

    public static RecentChatApi provide(Retrofit retrofit) {
        return retrofit.create(RecentChatApi.class);
    }
}
