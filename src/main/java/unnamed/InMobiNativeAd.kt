package unnamed

import androidx.fragment.app.FragmentActivity

/**
 * One InMobi native ad slot of the recent chat list, reporting each state change with its index
 * to [completion]. The InMobi SDK is not part of this build, so a load never fills the slot: it
 * goes from LOADING to ERROR and the list shows no InMobi ad.
 */
class InMobiNativeAd(
    private val activity: FragmentActivity,
    private val placementId: String,
    private val position: Int = 0,
    private val index: Int = 0,
    private val completion: (state: AdState, message: String, index: Int, ad: InMobiNativeAd) -> Unit = { _, _, _, _ -> }
) {

    var state: AdState = AdState.PENDING
        private set

    fun load() {
        updateState(AdState.LOADING, "")
        updateState(AdState.ERROR, "No InMobi ad for placement $placementId (slot $position)")
    }

    private fun updateState(state: AdState, message: String) {
        this.state = state
        completion(state, message, index, this)
        Logger3.log(TAG, "On AdState Updated:  ${state.name}  Message:  $message")
    }

    private companion object {
        const val TAG = "InMobiNativeAd"
    }
}
