/*
 * Loads one native ad through the Google Mobile Ads SDK and renders it into a container the caller
 * passes in. The init block builds a reusable AdLoader for square media. loadAd destroys any held
 * ad and requests a new one, onNativeAdLoaded stores the result, and inflateAdView binds it into
 * NativeAdItemBinding. Every lifecycle change goes through updateState, which records the state
 * and forwards it, with index and this loader, to onVideoAdCallback. Clicks and impressions are
 * sent to Analytics as chat or match events, chosen by isChatScreen, with session data attached.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

/**
 * position is used only in chat event names, and index is only passed back to the callback; the
 * default callback ignores every update.
 */
class GoogleNativeAdLoader(
    private val activity: FragmentActivity,
    private val nativeAdId: String,
    private val position: Int = 0,
    private val index: Int = 0,
    private val isChatScreen: Boolean = true,
    private val onVideoAdCallback: (
        state: AdState,
        message: String,
        index: Int,
        adLoader: GoogleNativeAdLoader
    ) -> Unit = { _, _, _, _ -> }
) {

    // Holds the ad from onNativeAdLoaded until the next loadAd or destroyNativeAd; while it is
    // null, inflateAdView renders nothing.
    private var nativeAd: NativeAd? = null
    // Set directly rather than through updateState: true after a successful load, false after a
    // click, open, close, failed load or destroyNativeAd.
    var adLoaded = false

    // Starts as LOADING and changes only through updateState, which also notifies the callback.
    var state: AdState = AdState.LOADING
        private set

    private var adLoader: AdLoader? = null

    init {
        val nativeAdOptions = NativeAdOptions.Builder()
            .setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_SQUARE)
            .build()

        // forNativeAd routes each loaded ad into onNativeAdLoaded; the listener below handles the
        // other lifecycle events.
        adLoader = AdLoader.Builder(activity, nativeAdId)
            .forNativeAd { nativeAd ->
                onNativeAdLoaded(nativeAd)
            }
            .withAdListener(object : AdListener() {
                // A click counts as a tap event and moves the ad to SHOWING; clearing adLoaded
                // means a later loadAd does not report LOADED first.
                override fun onAdClicked() {
                    super.onAdClicked()
                    adLoaded = false
                    updateState(AdState.SHOWING, "")
                    Logger3.log(TAG, "onAdClicked")
                    if (isChatScreen) trackChatEvent(true)
                    else trackMatchEvent(true)
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    adLoaded = false
                    updateState(AdState.CLOSED, "")
                    Logger3.log(TAG, "onAdClosed")
                }

                // The error's string form becomes the callback message; the built loader is kept,
                // so loadAd can request again.
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    super.onAdFailedToLoad(adError)
                    adLoaded = false
                    updateState(AdState.ERROR, adError.toString())
                    Logger3.log(TAG, "onAdFailedToLoad")
                }

                // Impressions are tracked but leave the state unchanged.
                override fun onAdImpression() {
                    super.onAdImpression()
                    Logger3.log(TAG, "onAdImpression")
                    if (isChatScreen) trackChatEvent(false)
                    else trackMatchEvent(false)
                }

                // The move to LOADED happens in onNativeAdLoaded, so this only logs.
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    Logger3.log(TAG, "onAdLoaded")
                }

                override fun onAdOpened() {
                    super.onAdOpened()
                    adLoaded = false
                    updateState(AdState.SHOWING, "")
                    Logger3.log(TAG, "onAdOpened")
                }

                override fun onAdSwipeGestureClicked() {
                    super.onAdSwipeGestureClicked()
                    Logger3.log(TAG, "onAdSwipeGestureClicked")
                }
            })
            .withNativeAdOptions(nativeAdOptions)
            .build()
    }

    // The destroyed check runs first, so an ad that arrives after the activity is destroyed is
    // destroyed at once and is neither stored nor reported as LOADED.
    private fun onNativeAdLoaded(nativeAd: NativeAd) {
        if (activity.isDestroyed) {
            nativeAd.destroy()
            return
        }
        adLoaded = true
        this.nativeAd = nativeAd
        updateState(AdState.LOADED, "")
    }

    // The event name embeds position; for example, position 2 gives Chat_P2_Tap or
    // Chat_P2_Impression.
    private fun trackChatEvent(isTap: Boolean) {
        if (isTap) {
            Analytics.getInstance().logEvent("Chat_P${position}_Tap", buildAnalyticsParams())
        } else {
            Analytics.getInstance().logEvent("Chat_P${position}_Impression", buildAnalyticsParams())
        }
    }

    // Match events use fixed names that do not depend on position.
    private fun trackMatchEvent(isTap: Boolean) {
        if (isTap) Analytics.getInstance().logEvent("Match_Ads_Tap", buildAnalyticsParams())
        else Analytics.getInstance().logEvent("Match_Ads_Impression", buildAnalyticsParams())
    }

    // A new map is built for each event, so session values are read at the time of the event;
    // placementId is the ad unit id given at construction.
    private fun buildAnalyticsParams(): HashMap<String, Any> {
        return hashMapOf<String, Any>().apply {
            put("adType", "AdMob")
            put("userId", SessionManager.getInstance().currentUserId)
            put("userType", SessionManager.getInstance().currentUserType)
            put("isSubscriptionActive", SessionManager.getInstance().isSubscriptionActive)
            put("placementId", nativeAdId)
        }
    }

    // Writes the ad's assets to the log; any exception thrown while reading them is caught and
    // printed, so rendering still continues.
    private fun logAdDetails(nativeAd: NativeAd) {
        try {
            AppLogger.log(TAG, "advertiser:  ${nativeAd.advertiser}")
            AppLogger.log(TAG, "body:  ${nativeAd.body}")
            AppLogger.log(TAG, "callToAction:  ${nativeAd.callToAction}")
            AppLogger.log(TAG, "headline:  ${nativeAd.headline}")
            AppLogger.log(TAG, "price:  ${nativeAd.price}")
            AppLogger.log(TAG, "store:  ${nativeAd.store}")
            AppLogger.log(TAG, "body:  ${nativeAd.body}")
            AppLogger.log(TAG, "responseInfo:  ${nativeAd.responseInfo?.zzd()}")
            AppLogger.log(TAG, "mediaContent:  ${nativeAd.mediaContent?.aspectRatio}")
            AppLogger.log(TAG, "body:  ${nativeAd.body}")
            AppLogger.log(TAG, "icon:  ${nativeAd.icon?.uri}")
            AppLogger.log(TAG, "drawable:  ${nativeAd.icon?.drawable == null}")
            nativeAd.images.forEach {
                AppLogger.log(TAG, "images:  ${it.uri}")
            }
            AppLogger.log(TAG, "hasVideoContent:  ${nativeAd.mediaContent?.hasVideoContent()}")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Releases the held ad's SDK resources before a new request replaces it.
    private fun destroyNativeAd() {
        adLoaded = false
        nativeAd?.destroy()
        nativeAd = null
    }

    // If an ad is already loaded, the callback sees LOADED and then LOADING. The held ad is
    // destroyed before the request, so inflateAdView returns null until onNativeAdLoaded runs.
    fun loadAd() {
        if (adLoaded) updateState(AdState.LOADED, "")
        updateState(AdState.LOADING, "")
        destroyNativeAd()
        adLoader?.loadAd(AdRequest.Builder().build())
    }

    @SuppressLint("SetTextI18n")
    fun inflateAdView(parent: ViewGroup): View? {
        // The container is emptied first, so when there is no ad it is left blank instead of
        // showing an older view.
        parent.removeAllViews()
        return if (nativeAd != null) {
            // Inflated without a parent; the caller attaches the returned root.
            val binding = NativeAdItemBinding.inflate(LayoutInflater.from(activity))

            // The aspect ratio is read but not used.
            binding.adView.mediaView?.mediaContent?.aspectRatio

            // Set the media view.
            binding.adView.iconView = binding.ivAppIcon
            binding.nativeAdMedia.setImageScaleType(ImageView.ScaleType.FIT_CENTER)
            // Asset views are registered on adView before setNativeAd so the SDK can bind the
            // media and track taps on them.
            binding.adView.mediaView = binding.nativeAdMedia
            nativeAd?.mediaContent?.let { binding.nativeAdMedia.setMediaContent(it) }

            // Set other ad assets.
            binding.adView.bodyView = binding.tvBody
            binding.adView.callToActionView = binding.tvCallToAction
            binding.tvHeadline.text = nativeAd?.headline ?: ""
            binding.tvBody.text = nativeAd?.body ?: ""
            // The call-to-action text is fixed and does not use the ad's own callToAction.
            binding.tvCallToAction.text = "View More"

            // This method tells the Google Mobile Ads SDK that you have finished populating your
            // native ad view with this native ad.
            binding.adView.setNativeAd(nativeAd!!)

            // Show the app icon from its URI or Drawable, else from the first usable ad image

            val nativeAdIconUri = nativeAd?.icon?.uri
            // The icon comes from the icon URI through Glide, else the icon drawable, else the
            // first image with a non-empty URI or a drawable, with its URI tried before its
            // drawable; if none of these exists, the icon view is left unset.
            if (nativeAdIconUri != null) {
                Glide.with(activity)
                    .load(nativeAd?.icon?.uri)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.ivAppIcon)
            } else {
                val nativeAdIconDrawable = nativeAd?.icon?.drawable
                if (nativeAdIconDrawable != null) {
                    binding.ivAppIcon.setImageDrawable(nativeAd?.icon?.drawable)
                } else {
                    val adImageUri = nativeAd?.images?.firstOrNull {
                        !it.uri?.toString().isNullOrEmpty() || it.drawable != null
                    }
                    if (adImageUri != null) {
                        if (adImageUri.uri != null) {
                            Glide.with(activity)
                                .load(adImageUri.uri)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(binding.ivAppIcon)
                        } else if (adImageUri.drawable != null) {
                            binding.ivAppIcon.setImageDrawable(adImageUri.drawable)
                        }
                    }
                }
            }

            logAdDetails(nativeAd!!)

            return binding.root
        } else {
            // With no ad to show, the state becomes CLOSED and null is returned, leaving the
            // container empty.
            updateState(AdState.CLOSED, "")
            nativeAd?.destroy()
            nativeAd = null
            return null
        }
    }

    // Public, so callers can push a state themselves; each call notifies the callback even when
    // the state has not changed.
    fun updateState(state: AdState, message: String) {
        this.state = state
        onVideoAdCallback(state, message, index, this)
        Logger3.log(TAG, "On AdState Updated:  ${state.name}  Message:  $message")
    }

    companion object {
        private const val TAG = "GoogleNativeAd"
    }
}
