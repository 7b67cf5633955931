/*
 * Returns the AD_SERVICES SDK extension version on Android 11 (R) and later, and 0 on earlier
 * releases, which lack SdkExtensions.
 */
package unnamed

import android.os.Build
import android.os.ext.SdkExtensions

object SdkExtensionChecker {
    fun getSdkExtensionVersion(): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ExtensionVersionHolder.getExtensionVersion()
        } else {
            0
        }
    }

    private object ExtensionVersionHolder {
        fun getExtensionVersion(): Int {
            return SdkExtensions.getExtensionVersion(SdkExtensions.AD_SERVICES)
        }
    }
}
