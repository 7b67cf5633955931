package co.soldario.subscription.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import unnamed.ApiResource
import unnamed.SubscriptionRepository

/**
 * Loads the subscription plans (and the plan the user picked) for the subscription and payment
 * summary screens; each answer, or its error, is posted to [subscriptionState].
 */
class SubscriptionMainViewModel(private val subscriptionRepository: SubscriptionRepository) : ViewModel() {

    private val _subscriptionState = MutableLiveData<ApiResource>()
    val subscriptionState: LiveData<ApiResource> get() = _subscriptionState

    @JvmOverloads
    fun loadSubscriptions(planId: String? = null, includePremium: Boolean = true) {
        subscriptionRepository.fetchSubscriptions(planId, includePremium) { _subscriptionState.value = it }
    }
}
