package unnamed

import android.content.Context
import androidx.fragment.app.FragmentManager

/**
 * Feature switches, read from the "featureFlags" section of the stored app config, with the
 * defaults the screens assume when it holds none.
 */
class FeatureFlags private constructor() {

    fun isPaymentEnabled(context: Context?): Boolean = flag("paymentEnabled", true)

    fun isStripeEnabled(): Boolean = flag("stripeEnabled", isUsRegion())

    fun isXpoolEnabled(): Boolean = flag("xpoolEnabled", false)

    fun shouldHideBike(): Boolean = isBikeDisabled()

    fun isBikeDisabled(): Boolean = flag("bikeDisabled", false)

    /** Whether Google sign-in is offered. */
    fun isEnabled(context: Context?): Boolean = flag("googleSignInEnabled", false)

    /** The country code of the app's region, lower case ("in", "us"). */
    fun getCountryCode(): String =
        AppConfigStore.getInstance().getString("featureFlags.countryCode", null)
            ?: UserSession.getInstance().regionCode.lowercase()

    fun isUsRegion(): Boolean = getCountryCode().startsWith("us")

    /** Whether the named feature is blocked by the config's "blockedFeatures" list. */
    fun isBlocked(feature: String): Boolean =
        (AppConfigStore.getInstance().value("featureFlags.blockedFeatures") as? List<*>)?.contains(feature) == true

    /** A flag from the config, else the flag stored on this device (false when neither is set). */
    fun getBoolean(key: String): Boolean {
        val configured = AppConfigStore.getInstance().value("featureFlags.$key")
        if (configured is Boolean) return configured
        return PreferenceStore.getInstance().getBoolean(key, false)
    }

    companion object {
        @JvmField
        val INSTANCE = FeatureFlags()

        @JvmStatic
        fun getInstance(): FeatureFlags = INSTANCE

        /** Whether the premium features (filters, posting) are on. */
        @JvmStatic
        fun isEnabled(): Boolean = flag("premiumEnabled", true)

        /**
         * Whether the action is locked behind a subscription the user does not have: every premium
         * action is, unless the config's "premiumLocked" list names the locked ones.
         */
        @JvmStatic
        fun isPremiumLocked(event: String): Boolean =
            !isSubscriptionActive() &&
                (AppConfigStore.getInstance().value("featureFlags.premiumLocked") as? List<*>)?.contains(event) != false

        @JvmStatic
        fun isSubscriptionActive(): Boolean = SessionManager.getInstance().hasSubscription()

        /** Shows the subscription sheet for the given page and triggering event. */
        @JvmStatic
        fun showSubscription(fragmentManager: FragmentManager, url: String?, event: String?) {
            val sheet = SubscriptionBottomSheetFragment()
            sheet.setHtmlVariantLink(url)
            sheet.setEventTrigger(event)
            sheet.show(fragmentManager, "SubscriptionBottomSheetFragment")
        }

        /** Reloads the flags from the stored config. */
        @JvmStatic
        fun fetchFlags() {
            AppConfigStore.getInstance().getConfig()
            Logger3.info("FeatureFlags", "Feature flags loaded")
        }

        private fun flag(name: String, default: Boolean): Boolean =
            AppConfigStore.getInstance().getBoolean("featureFlags.$name", default)
    }
}
