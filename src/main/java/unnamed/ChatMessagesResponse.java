package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * The chat server's answer to GET /chat/v2/messages: the page sits at the top level next to
 * "status", or "error" explains a refusal.
 */
public class ChatMessagesResponse extends ChatSessionApiResponse {
    @SerializedName("status")
    private int status;
    @SerializedName("error")
    private ApiError error;

    public int getStatus() {
        return status;
    }

    public ApiError getError() {
        return error;
    }

    /** The page of messages, or null when the answer holds none (e.g. an error). */
    public ChatSessionApiResponse getChatSession() {
        return getMessages() == null ? null : this;
    }
}
