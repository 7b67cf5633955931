package co.soldario.subscriptionSetting.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import unnamed.UserSettingsCallbacks
import unnamed.UserSettingsRepository

/**
 * Loads the user's settings for the subscription settings screen and saves its
 * "recurringSubscription" switch; [saving] is true while a call is under way.
 */
class SubscriptionSettingsViewModel(private val userSettingsRepository: UserSettingsRepository) : ViewModel() {

    val saving = MutableLiveData<Boolean?>()

    /** The settings last fetched or saved, or null before the first answer. */
    var settings: Map<String, Any>? = null
        private set

    /** Fetches the settings; [onLoaded] gets true once they are in [settings], false on error. */
    fun updateSubscription(onLoaded: (Boolean) -> Unit) {
        saving.postValue(true)
        userSettingsRepository.fetchUserSettings(object : UserSettingsCallbacks {
            override fun onFetchResult(settings: Map<String, Any>?, exception: Exception?) {
                saving.postValue(false)
                if (exception == null) {
                    this@SubscriptionSettingsViewModel.settings = settings
                }
                onLoaded(exception == null)
            }

            override fun onSaveResult(settings: Map<String, Any>?, exception: Exception?) {}
        })
    }

    /** Saves the switch with the other settings as they were last fetched. */
    fun saveRecurringSubscription(recurring: Boolean) {
        val updated = HashMap<String, Any>(settings ?: emptyMap())
        updated["recurringSubscription"] = recurring
        saving.postValue(true)
        userSettingsRepository.saveUserSettings(updated, object : UserSettingsCallbacks {
            override fun onFetchResult(settings: Map<String, Any>?, exception: Exception?) {}

            override fun onSaveResult(settings: Map<String, Any>?, exception: Exception?) {
                saving.postValue(false)
                if (exception == null) {
                    this@SubscriptionSettingsViewModel.settings = settings
                }
            }
        })
    }
}
