package unnamed

import android.content.Context
import android.content.res.Configuration
import co.soldario.application.MainApplication

/**
 * Facts about the device the app runs on: its Android id and whether its screen is a tablet's.
 */
class DeviceInfo private constructor() {

    fun getDeviceId(): String? = StaticUtils.getAndroidId(MainApplication.getAppContext())

    companion object {
        private val instance = DeviceInfo()

        @JvmStatic
        fun getInstance(): DeviceInfo = instance

        /** True for a large or extra-large screen. */
        fun isTablet(context: Context): Boolean =
            (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >=
                Configuration.SCREENLAYOUT_SIZE_LARGE
    }
}
