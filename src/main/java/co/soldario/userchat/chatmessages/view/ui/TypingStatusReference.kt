package co.soldario.userchat.chatmessages.view.ui

internal class TypingStatusReference(
    private val fragment: ChatMessagesFragment
) : (String, Boolean) -> Unit {
    /**
     * Forwards typing updates for one id to the fragment unchanged.
     */
    override fun invoke(id: String, isTyping: Boolean) {
        fragment.updateTypingStatus(id, isTyping)
    }
}
