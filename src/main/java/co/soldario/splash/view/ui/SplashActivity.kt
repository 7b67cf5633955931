/*
 * Runs the app launch sequence: onCreate sets the legacy layout on old API levels and calls init.
 * init handles a bug report shortcut, records analytics for an incoming link, loads the signed-in
 * user, starts the splash view model and subscription or flag loading, then launches the
 * onboarding login screen. The user loaded in init is shared state that checkSubscriptionStatus
 * reads, so it must be loaded before that check. The splash finishes with result code 150 either
 * when the login screen reports back or through closeScreen.
 */
package co.soldario.splash.view.ui

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.viewModels
import co.soldario.R
import co.soldario.application.MainApplication
import co.soldario.onboardinglogin.view.ui.OnboardingLoginActivity
import co.soldario.splash.viewmodel.SplashViewModel
import co.soldario.subscription.viewmodel.SubscriptionMainViewModel
import co.soldario.webView.WebViewActivity
import com.google.firebase.perf.metrics.AddTrace
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONException
import org.json.JSONObject
import unnamed.AnalyticsEvent
import unnamed.Analytics
import unnamed.Analytics2
import unnamed.FeatureFlags
import unnamed.JSONUtil
import unnamed.Logger3
import unnamed.NetworkUtils
import unnamed.NotificationHelper
import unnamed.PreferenceStore
import unnamed.SessionManager
import unnamed.StaticUtils
import unnamed.SubscriptionFeature
import unnamed.UserProfile
import java.util.HashMap

/**
 * App launch screen, handles marketing links and launches the onboarding login screen
 */
@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {

    /**
     * Null when SessionManager has no current user; in that case checkSubscriptionStatus fetches
     * feature flags instead of subscriptions.
     */
    private var settings: UserProfile? = null
    private val subscriptionViewModel: SubscriptionMainViewModel by viewModels()
    private val splashViewModel: SplashViewModel by viewModels()

    /**
     * Opens the bug report form when the activity is started from the bug report shortcut
     */
    private fun handleBugReportShortcut() {
        // Both the action and the shortcut id must match. The form is posted with a delay, so it
        // opens only after init has already launched the onboarding login screen.
        if (intent?.action == "android.intent.action.BUG_REPORT" &&
            intent.getStringExtra("shortcut_id") == getString(R.string.report_bug_shortcut_id)) {
            // Opens the bug report form in the WebView activity
            Handler(Looper.getMainLooper()).postDelayed({
                openBugReportForm()
            }, 500) // 500ms delay
        }
    }

    /**
     * Opens the bug report form URL in a WebViewActivity
     */
    private fun openBugReportForm() {
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra("url", getString(R.string.bugReportFormUrl))
        startActivity(intent)
    }

    /**
     * Depending on the connectivity and access to current user, fetches the list of subscriptions
     */
    private fun checkSubscriptionStatus() {
        if(NetworkUtils.isConnected(this)) {
            if(settings != null && SubscriptionFeature.isEnabled()) {
                subscriptionViewModel.loadSubscriptions()
            } else {
                FeatureFlags.fetchFlags()
            }
        }
    }

    /**
     * Parses incoming trackable links, sending out an analytics event
     */
    private fun handleDeepLink() {
        val uri = intent.data
        // Hosts are checked in this order, so a host matching both substrings counts as an
        // own-domain link. Any other non-null link is treated as a referral, and a launch with no
        // data skips all three branches.
        if (uri?.host?.contains("carpool.example") == true) {
            //Link on the app's own domain
            Analytics.getInstance().track("TRACKABLE_LINK_OPEN", null)
        } else if (uri?.host?.contains("adstracking") == true) {
            trackAdsCampaign(uri)
        }else if(uri != null) {
            //Referral Program
            val utmParams = JSONObject()
            // For a link ending in ?utm_source=a&ref=b this builds {"utm_source":"a","ref":"b"}. A
            // repeated name yields only its first value, and the same JSON is both tracked and
            // saved under "Referral Campaign".
            for (name in uri.queryParameterNames) {
                val value = uri.getQueryParameter(name)
                val string = "$name: $value"
                println(string)
                try {
                    utmParams.put(name, value)
                } catch (e: JSONException) {
                    Logger3.logError("BaseAppCompatActivity", e.message)
                }
            }
            Analytics.getInstance().track("Data_AdsCampaign", JSONUtil.toProperties(utmParams))
            PreferenceStore.getInstance().putString("Referral Campaign", utmParams.toString())
        }
        // Called on every path, including when the intent carries no link.
        splashViewModel.onDeepLinkHandled()
    }

    private fun trackAdsCampaign(uri: Uri) {
        val params = JSONObject()

        // Parameters without a value are skipped, so optString below falls back to null and that
        // key is left out of the event.
        for (name in uri.queryParameterNames) {
            try {
                val value = uri.getQueryParameter(name)
                if (value != null) {
                    params.put(name, value)
                }
            } catch (e: JSONException) {
                Logger3.logException("BaseAppCompatActivity", "Failed to add query parameter to props: ${e.message}", e)
            }
        }

        val additionalProperties = HashMap<String, String>()
        // Maps UTM fields to event properties: utm_campaign=spring&utm_source=fb gives title
        // "spring" and source "fb", with no type entry.
        params.optString("utm_campaign", null)?.let {
            additionalProperties["title"] = it
        }
        params.optString("utm_source", null)?.let {
            additionalProperties["source"] = it
        }
        params.optString("utm_medium", null)?.let {
            additionalProperties["type"] = it
        }
        StaticUtils.getAndroidId(MainApplication.getAppContext())?.let {
            additionalProperties["description"] = it
        }
        // The full link is always sent as the body.
        uri.toString().let {
            additionalProperties["body"] = it
        }

        Analytics2.track (
                AnalyticsEvent(
                        "InstalledViaAds",
                        null,
                        additionalProperties,
                        HashMap()
                ),
                null
        )
    }

    /**
     * Opens OnBoardingLoginActivity and returns to the previous screen
     */
    private fun openOnboardingLogin() {
        val intent = Intent(this, OnboardingLoginActivity::class.java)
        // The launch extras are forwarded unchanged so the login screen receives the same intent
        // data.
        val extras = getIntent().extras
        if(extras != null) {
            intent.putExtras(extras)
        }
        // The lambda sets result code 150 and finishes, matching closeScreen, so the splash ends
        // once the login flow returns.
        launchForResult(intent) {
            setResult(150, Intent())
            finish()
        }
    }

    /**
     * Runs the initialization steps needed to start the splash screen
     */
    private fun init() {
        handleBugReportShortcut()
        handleDeepLink()
        // Must be read before checkSubscriptionStatus, which branches on this value.
        settings = SessionManager.getInstance().getCurrentUser()
        splashViewModel.initialize()
        checkSubscriptionStatus()
        setSnackbarSuppressed(true)
        openOnboardingLogin()
        NotificationHelper.createChannels(applicationContext)
    }

    override fun closeScreen() {
        setResult(150, Intent())
        finish()
    }

    @AddTrace(name = "Splash_onCreate")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is set only on API 22 and below; on newer versions this activity sets no
        // content view.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            setContentView(R.layout.activity_launch)
        }
        init()
    }
}
