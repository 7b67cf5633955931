/*
 * Handles a chosen removal reason by setting it on the listing, marking the listing INACTIVE and
 * asking the activity's view model to remove it.
 */
package co.soldario.smart.mystorelist.view

import co.soldario.smart.mystorelist.data.model.remote.response.SmartStoreDetailsModel
import unnamed.AppLogger

internal class ReasonSelectedHandler(
    private val vehicle: SmartStoreDetailsModel,
    private val activity: MyStoreListingsActivity
) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        AppLogger.log("MyStoreListingsFragment", "Selected Reason:  $p1")
        // The model is changed in place before the call, so any other holder of this object sees
        // the new reason and status.
        vehicle.reason = p1
        vehicle.status = "INACTIVE"
        activity.viewModel.callForRemoveListing(vehicle)
    }
}
