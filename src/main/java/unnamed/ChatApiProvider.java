/*
 * Supplies ChatApi from ChatApiModule's shared instance, built on the given Retrofit, and rejects
 * a null result.
 */
package unnamed;

import retrofit2.Retrofit;

public final class ChatApiProvider implements cy1<ChatApi> {
  public static ChatApi provideChatApi(Retrofit retrofit) {
    return Preconditions2.requireNonNullProvided(ChatApiModule.instance.provideChatApi(retrofit));
  }
}
