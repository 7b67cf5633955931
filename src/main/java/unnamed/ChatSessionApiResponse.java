package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

/** One page of a conversation: its messages, the users they name and the unread count. */
public class ChatSessionApiResponse {
    @SerializedName(value = "result", alternate = {"messages"})
    private List<SendMessageResult> messages;
    @SerializedName("users")
    private Map<String, ChatUser> users;
    @SerializedName("unreadCount")
    private int unreadCount;

    public List<SendMessageResult> getMessages() {
        return messages;
    }

    public Map<String, ChatUser> getUsers() {
        return users;
    }

    public int getUnreadCount() {
        return unreadCount;
    }
}
