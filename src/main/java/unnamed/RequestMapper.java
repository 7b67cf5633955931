package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Turns chat requests into the parameter map that analytics events carry.
 */
public final class RequestMapper {

    private RequestMapper() {
    }

    /** The ids, chat type and room of a send request, for an analytics event. */
    public static Map<String, Object> toAnalyticsParams(SendMessageRequest request) {
        Map<String, Object> params = new HashMap<>();
        params.put("clientKey", request.getId());
        params.put("fromUserId", request.getSenderId());
        params.put("toUserId", request.getReceiverId());
        params.put("chatType", request.getChatType());
        params.put("chatRoomId", request.getChatRoomId());
        return params;
    }
}
