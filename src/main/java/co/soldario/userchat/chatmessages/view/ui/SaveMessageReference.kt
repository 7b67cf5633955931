package co.soldario.userchat.chatmessages.view.ui

import co.soldario.userchat.chatmessages.viewmodel.ChatMessagesViewModel

internal class SaveMessageReference(
    private val viewModel: ChatMessagesViewModel
) : (Map<String, Any?>) -> Unit {
    /**
     * Passes the map through to the view model; keys whose value is null are left out.
     */
    override fun invoke(map: Map<String, Any?>) {
        viewModel.saveChatMessageToDb(HashMap<String, Any>().apply { map.forEach { (k, v) -> if (v != null) put(k, v) } })
    }
}
