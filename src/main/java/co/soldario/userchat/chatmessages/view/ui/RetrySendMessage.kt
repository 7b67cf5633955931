/*
 * Suspend block that fetches a locally stored message by id through the fragment's view model and,
 * when found, updates its stored status.
 */
package co.soldario.userchat.chatmessages.view.ui

import kotlinx.coroutines.CoroutineScope

internal class RetrySendMessage(
    private val fragment: ChatMessagesFragment,
    private val messageId: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val message = fragment.chatViewModel.getChatMessageFromLocal(messageId)
        // An id with no local message is skipped without error.
        if (message != null) {
            fragment.chatViewModel.updateMessageStatusToLocal(message)
        }
    }
}
