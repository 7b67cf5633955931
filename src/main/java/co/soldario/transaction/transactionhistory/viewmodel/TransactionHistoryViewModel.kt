package co.soldario.transaction.transactionhistory.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import unnamed.ApiCallbacks
import unnamed.ItemViewModel3
import unnamed.TransactionHistoryRepository

/**
 * Loads the user's transaction history page by page for the transaction history list; each page
 * is posted to [transactions], a failure to [error].
 */
class TransactionHistoryViewModel(private val transactionHistoryRepository: TransactionHistoryRepository) : ViewModel() {

    val transactions = MutableLiveData<List<ItemViewModel3>>()
    val error = MutableLiveData<Exception>()

    fun loadTransactions(page: Int, limit: Int, userType: String) {
        transactionHistoryRepository.fetchTransactionHistory(page, limit, userType,
            object : ApiCallbacks.ApiCallback<List<ItemViewModel3>> {
                override fun onResponse(response: List<ItemViewModel3>) {
                    transactions.value = response
                }

                override fun onError(error: Exception) {
                    this@TransactionHistoryViewModel.error.value = error
                }
            })
    }
}
