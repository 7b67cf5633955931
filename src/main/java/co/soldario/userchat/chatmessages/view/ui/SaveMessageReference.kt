package co.soldario.userchat.chatmessages.view.ui

import co.soldario.userchat.chatmessages.viewmodel.ChatMessagesViewModel

internal class SaveMessageReference(
    private val viewModel: ChatMessagesViewModel
) : (Map<String, Any?>) -> Unit {
    /**
     * Passes the raw map through to the view model, null values included.
     */
    override fun invoke(map: Map<String, Any?>) {
        viewModel.saveChatMessageToDB(map)
    }
}
