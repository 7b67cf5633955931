/*
 * Turns a store-details callback into the activity's remove confirmation; the held activity must
 * be a MyStoreListingsActivity, or the cast throws.
 */
package co.soldario.smart.mystorelist.view

import co.soldario.smart.mystorelist.data.model.remote.response.SmartStoreDetailsModel

internal class RemoveListingFunction(
    private val activity: Any
) : Function1<SmartStoreDetailsModel, Unit> {
    override fun invoke(p1: SmartStoreDetailsModel) {
        (activity as MyStoreListingsActivity).confirmRemoveListing(p1)
    }
}
