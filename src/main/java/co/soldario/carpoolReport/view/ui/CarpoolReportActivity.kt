/*
 * Hosts a ReportFragment in frame_carpool_report and shows a loader while it loads. onCreate
 * inflates the data-binding layout first, and then setupUi shows the loader and adds the fragment.
 * The loader stays visible until hideLoading is called, which nothing in this class does.
 */
package co.soldario.carpoolReport.view.ui

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import co.soldario.R
import co.soldario.activity.BaseAppCompatActivity
import unnamed.ActivityCarpoolReportBinding
import unnamed.Logger
import unnamed.ReportFragment

class CarpoolReportActivity : BaseAppCompatActivity() {
    private var binding: ActivityCarpoolReportBinding? = null

    private var reportFragment: ReportFragment? = null

    private fun addReportFragment() {
        // Reuses a fragment the FragmentManager already holds in the container, such as one
        // restored after recreation, so that a second copy is not added.
        if (reportFragment == null) {
            reportFragment = supportFragmentManager.findFragmentById(R.id.frame_carpool_report) as? ReportFragment
        }
        if (reportFragment != null) {
            if (reportFragment!!.isAdded) {
                return
            }
        }
        reportFragment = ReportFragment(this)
        // No transaction is started once the activity is finishing, and commitAllowingStateLoss
        // lets the add go through even after state was saved, though the add may then not be
        // restored.
        if (!isFinishing) {
            supportFragmentManager.beginTransaction().add(R.id.frame_carpool_report, reportFragment!!).commitAllowingStateLoss()
        }
    }

    private fun setupUi() {
        showLoading()
        addReportFragment()
    }


    /**
     * This method is use for show loader
     */
    private fun showLoading() {
        binding?.loader?.visibility = View.VISIBLE
    }

    /**
     * This method is use for Hide loader
     */
    fun hideLoading() {
        binding?.loader?.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_carpool_report)

        Logger.log("ActivityCarpoolReport", "ActivityCarpoolReport Created")
        setupUi()
    }

    override fun onDestroy() {
        Logger.log("ActivityCarpoolReport", "ActivityCarpoolReport destroyed")
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar up button closes the screen, and the superclass result is still returned
            // for every item.
            android.R.id.home -> {
                finish()
            }
            else -> {
                //do nothing
            }
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
    }
}
