/*
 * Adapts the fragment's openChat into a one-argument function: invoke passes each store details
 * model through handleChatWithSeller straight to openChat.
 */
package co.soldario.smart.storetabs.view.ui.fragments.buystorelist.view

import co.soldario.smart.mystorelist.data.model.remote.response.SmartStoreDetailsModel

internal class ChatWithSellerFunction(
    private val receiver: BuyStoreFragment
) : Function1<SmartStoreDetailsModel, Unit> {

    fun handleChatWithSeller(model: SmartStoreDetailsModel) {
        receiver.openChat(model)
    }

    override fun invoke(p1: SmartStoreDetailsModel) {
        handleChatWithSeller(p1)
    }
}
