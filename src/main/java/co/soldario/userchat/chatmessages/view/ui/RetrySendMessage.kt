package co.soldario.userchat.chatmessages.view.ui

import unnamed.LaunchScope

internal class RetrySendMessage(
    private val fragment: ChatMessagesFragment,
    private val messageId: String
) : suspend (LaunchScope) -> Unit {
    override suspend fun invoke(scope: LaunchScope) {
        val message = fragment.chatViewModel.getChatMessageFromLocal(messageId)
        // A message missing locally is skipped silently; only existing rows get their status
        // updated.
        if (message != null) {
            fragment.chatViewModel.updateMessageStatusToLocal(message)
        }
    }
}
