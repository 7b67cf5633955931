package unnamed

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One feature that a subscription unlocks, as listed under a plan's feature tab; [isEnabled]
 * tells whether subscriptions are turned on for the signed-in user.
 */
class SubscriptionFeature : Serializable {

    @SerializedName("title")
    var title: String? = null

    @SerializedName("description")
    var description: String? = null

    companion object {
        /**
         * Subscriptions are on when the user's profile said so at the last fetch (the flag that
         * SessionManager.saveSubscriptionStatus stores).
         */
        @JvmStatic
        fun isEnabled(): Boolean = PreferenceStore.getInstance().getBoolean("hasSubscription", false)
    }
}
