package unnamed;

import co.soldario.userchat.chatmessages.view.ui.ChatMessagesFragment;

/**
 * Member-injection entry point of the graph for ChatMessagesFragment; its Hilt base calls it once the
 * fragment is attached.
 */
public interface ChatMessagesFragmentInjector {
    void injectChatMessagesFragment(ChatMessagesFragment chatMessagesFragment);
}
