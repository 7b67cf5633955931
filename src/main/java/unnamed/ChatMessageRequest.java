package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * One page request of a conversation: the other user (chatId), offset and limit, and the optional
 * status and search filters.
 */
public class ChatMessageRequest {
    private int offset;
    private int limit;
    private String chatId;
    private String status;
    private String requestDate;
    private String searchQuery;

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setRequestDate(String requestDate) {
        this.requestDate = requestDate;
    }

    public void setSearchQuery(String searchQuery) {
        this.searchQuery = searchQuery;
    }

    public int getOffset() {
        return offset;
    }

    public int getLimit() {
        return limit;
    }

    public String getChatId() {
        return chatId;
    }

    public String getStatus() {
        return status;
    }

    /** The query of GET /chat/v2/messages; unset filters are left out. */
    public Map<String, String> toQueryMap() {
        Map<String, String> query = new HashMap<>();
        if (chatId != null) {
            query.put("toUserId", chatId);
        }
        query.put("skip", String.valueOf(offset));
        query.put("limit", String.valueOf(limit));
        if (status != null) {
            query.put("status", status);
        }
        if (requestDate != null) {
            query.put("requestDate", requestDate);
        }
        if (searchQuery != null) {
            query.put("searchQuery", searchQuery);
        }
        return query;
    }
}
