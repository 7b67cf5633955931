package unnamed;

import java.util.Collections;
import java.util.Map;

/**
 * Saves the chat of a received chat push (recentChatId, lastMessage, ...) into the local recent
 * chats, so the chat lists show it before the next fetch.
 */
public class ChatMessageProcessor {

    public void process(Map<String, Object> chat) {
        RecentChatRealmRepository.getInstance().saveRecentChats(Collections.singletonList(chat), null);
    }
}
