package unnamed

import android.app.Activity
import android.content.Intent
import co.soldario.home.HomeActivity

/**
 * Opens the home screen in the given user role (DRIVER / RIDER): where the user posts or picks
 * the trip that a request or a payment needs. Callers reach it as RoleNavigator.open,
 * navigate and getNavigator().navigateTo.
 */
object RoleNavigator {

    @JvmStatic
    fun getNavigator(): RoleNavigator = this

    fun open(activity: Activity?, userType: String, clearTask: Boolean) {
        if (activity == null) return
        val intent = Intent(activity, HomeActivity::class.java)
        intent.putExtra("displayScreen", "HOME")
        intent.putExtra("userType", userType)
        intent.flags = if (clearTask) {
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        } else {
            Intent.FLAG_ACTIVITY_NEW_TASK
        }
        activity.startActivity(intent)
    }

    fun navigateTo(activity: Activity?, userType: String, clearTask: Boolean) = open(activity, userType, clearTask)

    fun navigate(activity: Activity?, userType: String, clearTask: Boolean) = open(activity, userType, clearTask)
}
