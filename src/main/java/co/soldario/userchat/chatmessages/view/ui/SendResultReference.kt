/*
 * Forwards each send result, unchanged, to the view model's postSendResult.
 */
package co.soldario.userchat.chatmessages.view.ui

import co.soldario.userchat.chatmessages.viewmodel.ChatMessagesViewModel
import unnamed.SendMessageResult

internal class SendResultReference(
    private val viewModel: ChatMessagesViewModel
) : (SendMessageResult) -> Unit {
    override fun invoke(result: SendMessageResult) {
        viewModel.postSendResult(result)
    }
}
