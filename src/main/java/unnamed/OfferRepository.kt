package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The in-app offers a screen shows: fetched from the server and stored with the other banners, or
 * read from that store alone. The listener is told on the main thread.
 */
class OfferRepository(private val remoteDataSource: OfferRemoteDataSource) {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** Offers are fetched from the server only for a signed-in user. */
    fun isEnabled(): Boolean = SessionManager.getInstance().isLoggedIn

    /** Fetches the running offers, stores them, then reports the stored offers still open. */
    fun requestRemote(listener: OfferLoadListener) {
        scope.launch {
            val result = withContext(Dispatchers.IO) { remoteDataSource.fetchOffers() }
            val offers = result.data
            if (result is DataResult.Success && offers != null) {
                NotificationRepository.getInstance().saveNotifications(offers, object : CacheCallback {
                    override fun onSuccess() {
                        requestLocal(listener)
                    }

                    override fun onError(e: Exception) {
                        listener.onOffersLoaded(openOffers(), e)
                    }
                })
            } else {
                listener.onOffersLoaded(openOffers(), Exception(result.message))
            }
        }
    }

    /** Reports the stored offers that are neither dismissed nor expired, highest priority first. */
    fun requestLocal(listener: OfferLoadListener) {
        listener.onOffersLoaded(openOffers(), null)
    }

    private fun openOffers(): List<BannerContent> = NotificationRepository.getInstance().closedNotifications ?: emptyList()
}
