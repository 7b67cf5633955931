package unnamed

import android.app.Activity
import co.soldario.R
import java.util.Date

/**
 * Shares a ride as text (its date and time, from and to) through any app the user picks, and logs
 * the tap under the event name the caller passes.
 */
class ShareHelper {

    companion object Sharer {

        /** The same helper, for Java callers that reach it through its companion name. */
        @JvmField
        val Companion: Sharer = this

        fun shareRide(activity: Activity, ride: Ride?, event: String) = share(activity, ride, event)

        /** A missing ride only logs the tap. */
        fun share(activity: Activity, ride: Ride?, event: String) {
            val props = HashMap<String, Any?>()
            props["user_type"] = ride?.userTypeValue
            props["vehicle_type"] = ride?.vehicleTypeValue
            Analytics.getInstance().logEvent(event, props)
            if (ride == null) return
            val date: Date? = ride.tripDateValue
            val message = activity.getString(
                R.string.share_ride_message,
                if (date != null) StaticUtils.formatDate(date, "EEE, d MMM, hh:mm a") else "",
                ride.startAddressValue.orEmpty(),
                ride.endAddressValue.orEmpty(),
                activity.getString(R.string.app_name)
            )
            StaticUtils.shareText(activity, message)
        }
    }
}
