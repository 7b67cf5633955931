/*
 * Times its creation with a Firebase Performance trace, schedules one delayed step, relays result
 * code 500 from a launched activity to its caller, and closes on Up.
 */
package co.soldario.userpass.v2.view.buyridesvoucher

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem

import co.soldario.activity.BaseAppCompatActivity

import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.AddTrace

class BuyRidesVoucherActivity : BaseAppCompatActivity() {

    @AddTrace(name = "buy_voucher_activity_onCreate")
    override fun onCreate(savedInstanceState: Bundle?) {
        val t = FirebasePerformance.startTrace("buy_voucher_activity_onCreate")
        super.onCreate(savedInstanceState)
        // Runs 100 ms later on this thread's looper, skipped if the activity is already finishing;
        // with no looper nothing is scheduled.
        Looper.myLooper()?.let { Handler(it).postDelayed({ if (!isFinishing) onDelayedAction() }, 100) }
        t.stop()
    }

    private fun onDelayedAction() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, requestIntent: Intent?) {
        super.onActivityResult(requestCode, resultCode, requestIntent)

        // Other codes are ignored; 500 is passed on with the same intent, then this screen closes.
        if (resultCode == 500){
            setResult(resultCode, requestIntent)
            finish()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
