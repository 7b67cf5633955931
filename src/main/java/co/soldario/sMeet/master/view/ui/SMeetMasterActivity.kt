/*
 * Shows the neighbour-matches fragment in one frame and logs creation, destruction and a tap
 * analytics event. onCreate sets the layout first, because the fragment transaction needs the
 * frame to exist, then attaches the fragment and records the event. showInfo only builds a dialog
 * and touches no state.
 */
package co.soldario.sMeet.master.view.ui

import android.app.AlertDialog
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import co.soldario.R
import dagger.hilt.android.AndroidEntryPoint
import unnamed.Analytics
import unnamed.Logger3
import unnamed.NeighbourMasterFragment
import unnamed.SmeetMasterActivityBinding

@AndroidEntryPoint
class SMeetMasterActivity : Hilt_SMeetMasterActivity() {
    private lateinit var binding: SmeetMasterActivityBinding
    private var matchesFragment: NeighbourMasterFragment? = null

    private fun trackSmeetTap() {
        Analytics.getInstance().logEvent("Tap_Smeet", null)
    }

    private fun showMatchesFragment() {
        // Looks in the frame first, so that after recreation the fragment restored by the fragment
        // manager is reused instead of a second one being added on top.
        matchesFragment = matchesFragment
            ?: supportFragmentManager.findFragmentById(R.id.frame_smeet_master) as? NeighbourMasterFragment
        if (matchesFragment?.isAdded == true) return
        matchesFragment = NeighbourMasterFragment().also { fragment ->
            if (!isFinishing) {
                supportFragmentManager
                    .beginTransaction()
                    .add(R.id.frame_smeet_master, fragment)
                    .commitAllowingStateLoss()
            }
        }
    }

    /** Explains sMeet in a dialog (the info button of the neighbour screen). */
    fun showInfo() {
        AlertDialog.Builder(this)
            .setTitle(R.string.smeet_info_title)
            .setMessage(R.string.smeet_info_message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    private fun initFragments() {
        showMatchesFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.smeet_master_activity)
        Logger3.info("SMeetMasterActivity", "SMeetMasterActivity Created")
        initFragments()
        trackSmeetTap()
    }

    override fun onDestroy() {
        Logger3.info("SMeetMasterActivity", "SMeetMasterActivity destroyed")
        super.onDestroy()
    }

    companion object
}
