/*
 * Adapts the fragment's openStoreDetails into a one-argument function: invoke passes each clicked
 * store details model through handleItemClick to the fragment.
 */
package co.soldario.smart.storetabs.view.ui.fragments.buystorelist.view

import co.soldario.smart.mystorelist.data.model.remote.response.SmartStoreDetailsModel

internal class ItemClickFunction(
    private val receiver: BuyStoreFragment
) : Function1<SmartStoreDetailsModel, Unit> {

    fun handleItemClick(model: SmartStoreDetailsModel) {
        receiver.openStoreDetails(model)
    }

    override fun invoke(p1: SmartStoreDetailsModel) {
        handleItemClick(p1)
    }
}
