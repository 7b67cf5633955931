/*
 * Turns a store-details callback into opening the edit screen; the held activity must be a
 * MyStoreListingsActivity, or the cast throws.
 */
package co.soldario.smart.mystorelist.view

import co.soldario.smart.mystorelist.data.model.remote.response.SmartStoreDetailsModel

internal class EditDetailsFunction(
    private val activity: Any
) : Function1<SmartStoreDetailsModel, Unit> {
    override fun invoke(p1: SmartStoreDetailsModel) {
        (activity as MyStoreListingsActivity).openEditListing(p1)
    }
}
