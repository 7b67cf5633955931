package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Follows how many of the app's activities are started, records in the session whether the app is
 * in the background, and remembers the screen last shown.
 */
object BackgroundManager : Application.ActivityLifecycleCallbacks {

    private var started = 0

    /** The simple class name of the activity last resumed, or null before any. */
    var currentScreen: String? = null
        private set

    fun init(application: Application) {
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityStarted(activity: Activity) {
        if (started++ == 0) SessionManager.getInstance().setAppInBackground(false)
    }

    override fun onActivityStopped(activity: Activity) {
        if (started > 0 && --started == 0) SessionManager.getInstance().setAppInBackground(true)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityResumed(activity: Activity) {
        currentScreen = activity.javaClass.simpleName
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
