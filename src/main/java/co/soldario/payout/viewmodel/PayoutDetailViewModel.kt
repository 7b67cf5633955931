package co.soldario.payout.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.PayoutCallback
import unnamed.PayoutDetailRequest
import unnamed.PayoutRepository

class PayoutDetailViewModel constructor(private val payoutRepository: PayoutRepository) :
    ViewModel() {

    /**
     * Runs the repository call on the IO dispatcher in this ViewModel's scope, cancelled when
     * the ViewModel is cleared; the result arrives only through the callback, possibly on a
     * background thread.
     */
    fun requestForAddPayoutDetail(payoutDetailRequest: PayoutDetailRequest, isEditing: Boolean ,addPayoutResultListener: PayoutCallback) {
        viewModelScope.launch(Dispatchers.IO) {
            payoutRepository.addPayoutDetail(payoutDetailRequest,isEditing,addPayoutResultListener)
        }
    }
}
