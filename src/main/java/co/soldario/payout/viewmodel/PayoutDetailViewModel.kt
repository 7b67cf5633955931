package co.soldario.payout.viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.PayoutCallback
import unnamed.PayoutDetailRequest
import unnamed.PayoutRepository

class PayoutDetailViewModel constructor(private val payoutRepository: PayoutRepository) :
    ViewModel() {

    /**
     * Runs the repository call on the IO dispatcher in a standalone scope, not tied to this
     * ViewModel's lifecycle; the result arrives only through the callback, possibly on a
     * background thread.
     */
    fun requestForAddPayoutDetail(payoutDetailRequest: PayoutDetailRequest, isEditing: Boolean ,addPayoutResultListener: PayoutCallback) {
        CoroutineScope(Dispatchers.IO).launch {
            payoutRepository.addPayoutDetail(payoutDetailRequest,isEditing,addPayoutResultListener)
        }
    }
}
