package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The chat server's answer to the recent-chat list request: one page of conversations next to
 * "status", or "error".
 */
public class RecentChatResponse {
    @SerializedName("status")
    private int status;
    @SerializedName(value = "result", alternate = {"recentChats"})
    private List<RecentChat> recentChats;
    @SerializedName("error")
    private ResponseError error;

    public int getStatus() {
        return status;
    }

    public ResponseError getError() {
        return error;
    }

    /** The page of conversations; this answer itself, or null when it holds no list. */
    public RecentChatResponse getPage() {
        return recentChats == null ? null : this;
    }

    public List<RecentChat> getRecentChats() {
        return recentChats;
    }
}
