package unnamed

class TransactionHistoryRepository(
  private val remoteDataSource: TransactionRemoteDataSource
)
{
  private var callback: ApiCallbacks.ApiCallback<List<ItemViewModel3>>? = null

  fun fetchTransactionHistory(
    page: Int, limit: Int, userType: String, callback: ApiCallbacks.ApiCallback<List<ItemViewModel3>>?
  )
  {
    Logger3.log("TransactionRepository", "fetchTransactionHistory Called")
    // Only the latest callback is kept, so a response to an earlier call is also delivered to it.
    this.callback = callback
    RequestHelper.request({ remoteDataSource.getTransactionList(page, limit, userType) }, {
        response -> handleResponse(response) }, { errorMessage ->  reportError(errorMessage) })
  }

  private fun handleResponse(response: TransactionListResponse)
  {
    if (response.isSuccess) {
      // This flag is set only on success, before the callback runs.
      PreferenceStore.getInstance().putBoolean("isTransactionListFetched", true)
      callback?.onResponse(response.data)
    } else { reportError(response.error?.message) }
  }

  private fun reportError(message: String?)
  {
    // Falls back to a generic message when the error or its message is null.
    val msg =
      message ?: "Unable to retrieve transaction history. Please try again later."
    val exception = Exception(msg)
    Logger3.error("TransactionRepository", exception)
    Analytics.getInstance()
      .logException(exception, "TransactionRepository", "fetchTransactionList")
    callback?.onError(exception)
  }

  internal companion object
}
