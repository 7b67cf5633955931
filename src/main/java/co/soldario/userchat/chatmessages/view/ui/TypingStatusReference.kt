package co.soldario.userchat.chatmessages.view.ui

internal class TypingStatusReference(
    private val fragment: ChatMessagesFragment
) : (String, Boolean) -> Unit {
    /**
     * Forwards typing updates for one id to the fragment unchanged, on the main thread (the socket
     * calls from its own thread).
     */
    override fun invoke(id: String, isTyping: Boolean) {
        fragment.mainHandler.post { fragment.showTypingIndicator(id, isTyping) }
    }
}
