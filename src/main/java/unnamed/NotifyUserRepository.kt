/*
 * Sends pickup and location-reminder notifications for a trip request through the remote data
 * source, using RequestHelper, and reports each outcome to an ErrorCallback. Pickup outcomes go to
 * onError and reminder outcomes go to onWarning. A null argument means success, and an Exception
 * means failure. Each public method first rejects an empty id. A response then passes through a
 * handle method that either reports success or forwards the response's error message to the
 * matching report method, which logs and records the failure.
 */
package unnamed

class NotifyUserRepository(private val notifyUserRemoteDataSource: NotifyUserRemoteDataSource) {

  /**
   * Set on every call and again before each response is handled, so responses report to the
   * callback of the call that made the request.
   */
  private var callback: ErrorCallback? = null

  fun informUserForPickup(tripRequestId: String, callback: ErrorCallback?) {
    this.callback = callback

    // An empty id is reported synchronously, and no request is sent.
    if (tripRequestId.isEmpty()) {
      callback?.onError(Exception("Failed to inform user for pickup. Please try again."))
      return
    }

    RequestHelper.request(
      api = { notifyUserRemoteDataSource.informUserForPickup(tripRequestId) },
      okCallback = { response -> this.callback = callback; handlePickupResponse(response) },
      errorCallback = { message -> this.callback = callback; reportPickupError(message) }
    )
  }

  fun remindUserForLocation(tripRequestId: String, callback: ErrorCallback?) {
    this.callback = callback

    if (tripRequestId.isEmpty()) {
      callback?.onWarning(Exception("Failed to remind user for location. Please try again."))
      return
    }

    RequestHelper.request(
      api = { notifyUserRemoteDataSource.remindUserForLocation(tripRequestId) },
      okCallback = { response -> this.callback = callback; handleReminderResponse(response) },
      errorCallback = { message -> this.callback = callback; reportReminderError(message) }
    )
  }

  private fun handlePickupResponse(response: RouteResponse) {
    if (response.isSuccess()) {
      // A null argument to onError marks success, so callers tell outcomes apart by checking for
      // null.
      callback?.onError(null)
      return
    }

    // If a failed response carries no error object, the message is null, and the Exception is
    // built with a null message.
    reportPickupError(message = response.error()?.message())
  }

  private fun reportPickupError(message: String?) {
    val exception = Exception(message)
    // The fixed text is used only in the log; the Exception passed to the callback keeps the
    // possibly null message.
    Logger3.d("NotifyUserRepository", message ?: "Failed to inform user for pickup. Please try again.")
    Analytics.getInstance().logException(exception, "NotifyUserRepository", "informUserForPickup: onError")
    callback?.onError(exception)
  }

  private fun handleReminderResponse(response: RouteResponse) {
    if (response.isSuccess()) {
      // Reminder outcomes, success included, go through onWarning rather than onError.
      callback?.onWarning(null)
      return
    }

    reportReminderError(message = response.error()?.message())
  }

  private fun reportReminderError(message: String?) {
    val exception = Exception(message)
    Logger3.d("NotifyUserRepository", message ?: "Failed to remind user for location. Please try again.")
    Analytics.getInstance().logException(exception, "NotifyUserRepository", "remindUserForLocation: onError")
    callback?.onWarning(exception)
  }

  companion object
}
