package unnamed

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Repository class responsible for managing user settings.
 * It handles fetching the user's settings from a remote data source,
 * saving settings both remotely and locally.
 */
class UserSettingsRepository(
    private val userSettingsRemoteDataSource: ConfigService
) {
    /**
     * Overwritten by every fetch or save call, so only the most recent caller's listener receives
     * results, including those of a request started earlier.
     */
    private var callback: UserSettingsCallbacks? = null

    /**
     * Handles error cases during a fetch operation.
     * Logs the error and notifies the listener with the error.
     *
     * @param [errorMessage] The error message to display or log.
     */
    private fun handleFetchSettingsErrorAndNotify(errorMessage: String? = null) {
        // A null message falls back to the generic text; the failed-response branch always passes
        // none.
        val exception = Exception(errorMessage ?: "Unable to fetch user settings. Please try again.")
        val methodName = "handleFetchSettingsErrorAndNotify"

        Logger3.logError(TAG, exception)
        Analytics.getInstance().logException(exception, TAG, methodName)

        // Nothing is reported when no listener was set, though the error is still logged.
        callback?.onFetchResult(null, exception)
    }

    /**
     * Handles the result of a fetch operation.
     * If successful, it saves the settings locally and notifies the listener with the settings data.
     * If failed, it notifies the listener with an error.
     *
     * @param [response] The response object containing the result of the fetch operation.
     */
    private fun handleFetchSettingsResponse(response: RouteResponse) {
        if (response.isSuccessful()) {
            val data = response.getData()
            // Local storage is written before the listener runs, so the listener can read the
            // stored settings.
            saveSettingsLocally(data)
            callback?.onFetchResult(data, null)
        } else {
            // A failed response carries no message forward, so the listener always sees the
            // generic fetch error.
            handleFetchSettingsErrorAndNotify()
        }
    }

    /**
     * Handles error cases during a save operation.
     * Logs the error and notifies the listener with the error.
     *
     * @param [errorMessage] The error message to display or log.
     */
    private fun handleSaveSettingsErrorAndNotify(errorMessage: String? = null) {
        val exception = Exception(errorMessage ?: "Unable to save user settings. Please try again.")
        val methodName = "handleSaveSettingsErrorAndNotify"

        Logger3.logError(TAG, exception)
        Analytics.getInstance().logException(exception, TAG, methodName)

        callback?.onSaveResult(null, exception)
    }

    /**
     * Handles the result of a save operation.
     * If successful, it saves the settings locally and notifies the listener with the settings data.
     * If failed, it notifies the listener with an error.
     *
     * @param [response] The response object containing the result of the save operation.
     */
    private fun handleSaveSettingsResponse(response: RouteResponse) {
        if (response.isSuccessful()) {
            val data = response.getData()
            // A successful save replaces the locally stored settings with the data the server
            // returned, not with the map that was sent.
            saveSettingsLocally(data)
            callback?.onSaveResult(data, null)
        } else {
            handleSaveSettingsErrorAndNotify()
        }
    }

    /**
     * Saves the user's settings locally after a successful fetch or save operation.
     *
     * @param [data] The data to be saved. If null, the stored settings are set to null.
     */
    private fun saveSettingsLocally(data: Map<String, Any>?) {
        val session = SessionManager.getInstance()
        // A null map stores null, clearing the stored settings instead of keeping the previous
        // value.
        val jsonSettings = data?.let {
            JsonUtils.toJson(it)
        } ?: null
        session.setUserSettings(jsonSettings)
    }

    /**
     * Fetches the user's settings from the remote data source.
     * Sends a request to the server and notifies the listener with the result.
     *
     * @param [listener] The listener to notify when the fetch operation completes.
     */
    fun fetchUserSettings(listener: UserSettingsCallbacks?) {
        // Assigned before validation so that an early failure still reaches this listener.
        callback = listener
        val currentUser = UserInformationHelper.getInstance().getCurrentUser()
        // Without a user or an ID alias there is nothing to identify in the request, so no network
        // call is made.
        if (currentUser == null || currentUser.getUserIdAlias() == null) {
            handleFetchSettingsErrorAndNotify("User not found. Please log in and try again.")
            return
        }
        // The request body is a single JSON object keyed by "userId", holding the alias rather
        // than another user identifier.
        val body = JsonUtils.toJson(mapOf("userId" to currentUser.getUserIdAlias()))
            .toRequestBody("application/json".toMediaType())
        RequestHelper.request(
            requestFunc = { userSettingsRemoteDataSource.fetchSettings(body) },
            onSuccess = { response -> handleFetchSettingsResponse(response) },
            onError = { errorMessage -> handleFetchSettingsErrorAndNotify(errorMessage) }
        )
    }

    /**
     * Saves the user's settings to the remote data source.
     * Sends the settings to the server and notifies the listener with the result.
     *
     * @param [settings] The settings to save (in the form of a map).
     * @param [listener] The listener to notify when the save operation completes.
     */
    fun saveUserSettings(settings: Map<String, Any>?, listener: UserSettingsCallbacks?) {
        callback = listener
        // Both null and empty maps are rejected without a request, and local storage is left
        // unchanged.
        if (settings.isNullOrEmpty()) {
            handleSaveSettingsErrorAndNotify("Invalid settings data.")
            return
        }
        val body = JsonUtils.toJson(settings)
            .toRequestBody("application/json".toMediaType())
        RequestHelper.request(
            requestFunc = { userSettingsRemoteDataSource.saveSettings(body) },
            onSuccess = { response -> handleSaveSettingsResponse(response) },
            onError = { errorMessage -> handleSaveSettingsErrorAndNotify(errorMessage) }
        )
    }

    /**
     * Companion object for defining constants related to the UserSettingsRepository.
     */
    companion object {
        /**
         * Used as the log tag and as the class name passed to analytics.
         */
        private const val TAG = "UserSettingsRepository"
    }
}
