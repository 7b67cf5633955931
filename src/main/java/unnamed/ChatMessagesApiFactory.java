package unnamed;

import retrofit2.Retrofit;

/**
 * Creates the ChatMessagesApi Retrofit interface on the graph's Retrofit. Called by ComponentFactory.
 */
public final class ChatMessagesApiFactory {
    private ChatMessagesApiFactory() {}

    public static ChatMessagesApi provide(Retrofit retrofit) {
        return retrofit.create(ChatMessagesApi.class);
    }
}
