/*
 * Opening ignores the name and navigates through RoleNavigator with the "DRIVER" role.
 */
package unnamed

import android.app.Activity

class DriverTrackingCallback : BaseActivityAction() {
    override fun open(fragment: Activity?, name: String?) {
        RoleNavigator.navigate(fragment, "DRIVER", true)
    }
}
