/*
 * Hosts the ride-posting fragment in an onboarding mode and turns its posted-ride event into the
 * end of onboarding. onCreate builds the fragment, hands it the map listener and wires the
 * continue button, which only forwards the tap to the fragment. When the fragment reports a posted
 * ride, the listener sends an in-app broadcast and then starts the home screen, closing this
 * task's activities. Apart from that, the listener only shows and hides the loader; its other map
 * calls do nothing here.
 */
package co.soldario.ridepreference.view.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import co.soldario.R
import co.soldario.activity.BaseAppCompatActivity
import co.soldario.home.HomeActivity
import co.soldario.postride.PostRidesV2Fragment
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.AddTrace
import dagger.hilt.android.AndroidEntryPoint
import unnamed.ActivityOnboardingRidePreferenceBinding
import unnamed.MapHelper

@AndroidEntryPoint
class OnboardingRidePreferenceActivity : Hilt_OnboardingRidePreferenceActivity<ActivityOnboardingRidePreferenceBinding>(R.layout.activity_onboarding_ride_preference) {

    /**
     * Set in addPostRidesFragment. initViews must create it before attachFragmentListener runs or
     * the button is tapped, or the lateinit access throws.
     */
    private lateinit var mPostRidesFragment: PostRidesV2Fragment

    private val mapListener = object : MapHelper {
        override fun showLoader() {
            binding.loader.visibility = View.VISIBLE
        }

        override fun hideLoader() {
            binding.loader.visibility = View.GONE
        }

        override fun clearMap() {}

        override fun moveCamera(location: LatLng, startZoomCurve: Int) {}

        override fun drawRoutes(routeList: List<List<LatLng>>) {}

        override fun showLocation(location: LatLng, zoomLevel: Int) {}

        override fun showLocations(locationList: List<LatLng>, zoomLevel: Int) {}

        override fun drawPath(pointList: List<LatLng>) {}

        override fun onRidePosted(tripId: String, userType: String) {
            broadcastRidePreferenceUpdated()
            navigateHome()
        }

        override fun onRideUpdated(rideMap: Map<String, Any?>, isFromFutureRides: Boolean) {}

        override fun showRoute(fromLocationCords: LatLng?, toLocationCords: LatLng?, totalDistance: Double, locationZoomLevel: Int, startZoomLevel: Int) {}
    }

    private fun broadcastRidePreferenceUpdated() {
        // setPackage limits delivery to receivers in the co.soldario package. The broadcast goes
        // out through the current activity only when one exists and is not finishing; otherwise it
        // is dropped.
        val intent = Intent("RIDE_PREFERENCE_UPDATED").setPackage("co.soldario")
        val activity = BaseAppCompatActivity.currentActivity
        if (activity != null && !activity.isFinishing) {
            BaseAppCompatActivity.currentActivity.sendBroadcast(intent)
        }
    }

    private fun addPostRidesFragment() {
        mPostRidesFragment = PostRidesV2Fragment()
        mPostRidesFragment.setHomeMode(true)
        // replace rather than add, so any fragment already in the container is swapped out, not
        // stacked under the new one.
        supportFragmentManager
            .beginTransaction()
            .replace(binding.fragmentContainer.id, mPostRidesFragment)
            .commit()
    }

    private fun navigateHome() {
        val intent = Intent(BaseAppCompatActivity.currentActivity, HomeActivity::class.java)
        startActivity(intent)
        // finishAffinity closes this activity and those below it in the task that share its
        // affinity, so pressing back from home does not return to onboarding.
        finishAffinity()
    }

    private fun initViews() {
        addPostRidesFragment()
        attachFragmentListener()
        binding.continueButton.setOnClickListener {
            mPostRidesFragment.onContinueOnboarding()
        }
    }

    private fun attachFragmentListener() {
        mPostRidesFragment.setMapHelper(mapListener)
    }

    @AddTrace(name = "OnboardingRidePreferenceActivity_onCreate")
    override fun onCreate(savedInstanceState: Bundle?) {
        val trace = FirebasePerformance.startTrace("OnboardingRidePreferenceActivity_onCreate")
        super.onCreate(savedInstanceState)
        initViews()
        trace.stop()
    }

    companion object
}
