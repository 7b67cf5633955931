package co.soldario.splash.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import unnamed.SessionManager
import unnamed.SplashInteractor
import unnamed.UserSettingsRepository

/**
 * View model of the launch screen: refreshes the global config and a signed-in user's settings at launch and records that
 * the launch link was handled.
 */
class SplashViewModel(
    application: Application,
    private val splashInteractor: SplashInteractor,
    private val userSettingsRepository: UserSettingsRepository
) : AndroidViewModel(application) {

    /** True once the launch screen has handled the intent's link (or found none). */
    var isDeepLinkHandled = false
        private set

    fun initialize() {
        viewModelScope.launch { splashInteractor.refreshGlobalConfig() }
        if (SessionManager.getInstance().isLoggedIn()) {
            userSettingsRepository.fetchUserSettings(null)
        }
    }

    fun onDeepLinkHandled() {
        isDeepLinkHandled = true
    }
}
