/*
 * Gives child activities shared plumbing: launchers for multi-permission requests and for activity
 * results, each paired with one stored callback, plus back and close helpers and start/stop
 * reports to the monitoring agent. askPermissions or launchForResult stores the callback and fires
 * its launcher, and the registered lambda invokes that callback once and then clears it.
 */
package co.soldario.activity

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AppCompatActivity
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.background.ApplicationStateMonitor
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import unnamed.Logger
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult

/**
 * This class works as centralized activity where all the evnets can be handled that are required in common for all child activities
 */
@Instrumented
abstract class BaseActivity : AppCompatActivity(), TraceFieldInterface {
    /**
     * Only one pending callback of each kind is held, so a second request made before the first
     * result arrives replaces the first callback.
     */
    private var permissionsCallback: ((Map<String, Boolean>) -> Unit)? = null
    private var activityResultCallback: ((ActivityResult) -> Unit)? = null
    override fun _nr_setTrace(trace: Trace?) {
        try {
            _nr_trace = trace
        } catch (_e:Exception){

        }
    }
    @JvmField
    var _nr_trace: Trace? = null

    /**
     * Registered in a property initializer so that registration happens during construction,
     * before the activity is started, as the Activity Result API requires.
     */
    private val activityResultLauncher = registerForActivityResult(
        StartActivityForResult()
    ) {
        // With no stored callback the result is dropped, and clearing it afterwards makes each
        // callback run at most once.
        activityResultCallback?.invoke(it)
        activityResultCallback = null
    }

    init {
        Logger.log("BaseActivity: ", "BaseActivity.kt Initialized for ${this.javaClass.simpleName}")
    }

    private val permissionsLauncher = registerForActivityResult(
        RequestMultiplePermissions()
    ) {
        permissionsCallback?.invoke(it)
        permissionsCallback = null
    }

    fun askPermissions(permissions: Array<String>, callback: (Map<String, Boolean>) -> Unit) {
        permissionsCallback = callback
        permissionsLauncher.launch(permissions)
    }

    fun launchForResult(intent: Intent, callback: (ActivityResult) -> Unit) {
        activityResultCallback = callback
        activityResultLauncher.launch(intent)
    }

    open fun dispatchBackPress() {
        onBackPressedDispatcher.onBackPressed()
    }

    open fun closeScreen() {
        finish()
    }


    override fun onStart() {
        super.onStart()
        ApplicationStateMonitor.getInstance().activityStarted()
    }

    override fun onStop() {
        super.onStop()
        ApplicationStateMonitor.getInstance().activityStopped()
    }

}
