package co.soldario.userchat.chatmessages.view.ui

internal class TypingStatusReference(
    private val fragment: ChatMessagesFragment
) : (String, Boolean) -> Unit {
    /**
     * Forwards typing updates to the fragment unchanged, on the main thread (the socket
     * calls from its own thread).
     */
    override fun invoke(typingUserName: String, isTyping: Boolean) {
        fragment.mainHandler.post { fragment.showTypingIndicator(typingUserName, isTyping) }
    }
}
