/*
 * Starts the Google Mobile Ads SDK when constructed and, once initialization completes, reports
 * each adapter's readiness to the callback and logs its details. The callback runs once per
 * adapter, not once overall, and never runs if the status map is empty.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.AdapterStatus
import com.google.android.gms.ads.initialization.InitializationStatus

class AdSdkInitializer(
    activity: FragmentActivity,
    onSDKInit: (Boolean) -> Unit
) {

    init {
        MobileAds.initialize(activity) { initializationStatus ->
            reportAdapterStatuses(onSDKInit, initializationStatus)
        }
    }

    companion object {
        private fun reportAdapterStatuses(
            onSDKInit: (Boolean) -> Unit,
            initializationStatus: InitializationStatus
        ) {
            val adapterStatusMap = initializationStatus.adapterStatusMap
            for (adapterName in adapterStatusMap.keys) {
                val status = adapterStatusMap[adapterName]

                // A null status counts as not ready, so the callback receives false for it.
                if (status?.initializationState == AdapterStatus.State.READY) {
                    onSDKInit(true)
                } else {
                    onSDKInit(false)
                }

                // Null fields fall back to placeholders so every adapter still gets a log line; a
                // latency of -1 marks it unknown.
                val description = status?.description ?: "description"
                val latency = status?.latency ?: -1
                val state = status?.initializationState?.name ?: "Unknown"
                AppLogger.log("GoogleAdInitialize", String.format(
                    "Adapter name: %s, Description: %s, Latency: %d, State: %s",
                    adapterName, description, latency, state))
            }
        }
    }
}
