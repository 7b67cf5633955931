/*
 * Runs a LinkedIn OAuth authorization inside a WebView and exchanges the returned code through the
 * view model. Every navigation is intercepted: ordinary URLs are reloaded in the same WebView,
 * while the redirect URI is checked for a code and a state matching the random per-instance value.
 * The view model's resultData then drives the loading overlay, and either stores the returned user
 * and finishes with RESULT_OK or shows an error toast. The overlay is shown at start and hidden on
 * page finish, load error or any non-loading result.
 */
package co.soldario.linkedinconnect.view.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import co.soldario.R
import co.soldario.databinding.ActivityLinkedinSigninBinding
import co.soldario.linkedinconnect.viewmodel.LinkedInConnectViewModel
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONException
import unnamed.AppLog
import androidx.core.content.ContextCompat
import unnamed.DataResult
import unnamed.DebugLog
import unnamed.LinkedInConfig
import unnamed.LinkedInConnectResponse
import unnamed.StaticUtils
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import unnamed.UserInformationHelper

@AndroidEntryPoint
class LinkedInSignInActivity : Hilt_LinkedInSignInActivity() {

    companion object {
        private const val TAG = "LinkedInSignInActivity"
        private const val REDIRECT_URI = "https://carpool.example/login/callback"
    }

    private var binding: ActivityLinkedinSigninBinding? = null
    /**
     * Generated once per activity instance, sent as the OAuth state and compared against the
     * redirect's state; a recreated activity gets a new value and reloads the authorization page
     * in onCreate.
     */
    private val state: String = AppLog.randomString(20)
    /**
     * Scoped to this activity, so the same view model instance survives configuration changes.
     */
    private val viewModel: LinkedInConnectViewModel by viewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_linkedin_signin)
        initViews()
    }

    private fun initViews() {
        showLoading()
        setupToolbar()
        setUpWebview()
        observeConnectResult()
    }

    /**
     * Error hides the overlay and toasts the message or a fallback; Loading shows the overlay;
     * Success hides it and decides on the response content.
     */
    private fun observeConnectResult() {
        viewModel.resultData.observe(this) { result ->
            result?.let {
                when (it) {
                    is DataResult.Error -> {
                        hideLoading()
                        val errorMsg =
                            it.message ?: "Error while sending Connect Request"
                        AppLog.debug(TAG, errorMsg)
                        StaticUtils.showLongToast(errorMsg)
                    }

                    is DataResult.Loading -> showLoading()
                    is DataResult.Success -> {
                        hideLoading()
                        val response = it.data
                        if (response != null) {
                            // Only status 1 with a non-null user counts as connected; any other
                            // response keeps the screen open and toasts the server error message
                            // or the fallback text.
                            if (response.status() == 1 && response.user() != null) {
                                UserInformationHelper.getInstance().updateUserDataFromServer(response.user())
                                finishWithSuccess()
                            } else {
                                val errorMsg = response.error()?.message()
                                    ?: "Error while sending Connect Request"
                                StaticUtils.showLongToast(errorMsg)
                            }
                            // Logged for both outcomes, after the toast or the finish call.
                            logApiResult(response)
                        } else {
                            AppLog.debug(TAG, "Error while sending Connect Request")
                        }
                    }
                }
            }
        }
    }

    private fun logApiResult(result: LinkedInConnectResponse) =
        AppLog.debug(TAG, "API Result: $result")

    private fun finishWithSuccess() {
        // The empty Intent carries no data, so the caller learns only the result code; the user
        // data has already been pushed to UserInformationHelper.
        setResult(RESULT_OK, Intent())
        finish()
        StaticUtils.showLongToast("LinkedIn Connection Successful")
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setUpWebview() {
        binding?.webView?.apply {
            settings.apply {
                javaScriptEnabled = true
                loadWithOverviewMode = true
                useWideViewPort = true
                cacheMode = WebSettings.LOAD_NO_CACHE
            }
            isVerticalScrollBarEnabled = false
            isHorizontalScrollBarEnabled = false
            webViewClient = object : WebViewClient() {
                // Returning true for every URL stops the WebView from navigating by itself, so all
                // navigation passes through handleUrl.
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest?): Boolean {
                    handleUrl(request?.url.toString())
                    return true
                }

                // Runs after every page, so the overlay shown in initViews disappears once the
                // authorization page first loads.
                override fun onPageFinished(view: WebView, url: String) {
                    hideLoading()
                    DebugLog.log(TAG, "onPageFinished $url")
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                }

                // Load errors only hide the overlay and log the description; the user sees no
                // message and nothing is retried.
                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    super.onReceivedError(view, request, error)
                    hideLoading()
                    val desc = error?.description?.toString().orEmpty()
                    DebugLog.log(TAG, "onReceivedError: $desc")
                }
            }

            loadUrl(buildAuthUrl())
        }
    }

    /**
     * The client id comes from LinkedInConfig, and state and redirect_uri must match what
     * handleUrl checks.
     */
    private fun buildAuthUrl(): String {
        return "https://www.linkedin.com/oauth/v2/authorization?response_type=code" +
                "&client_id=${LinkedInConfig.INSTANCE.clientId()}&state=$state&redirect_uri=$REDIRECT_URI&scope=r_basicprofile"
    }

    /**
     * Example: a redirect with code=abc and a state equal to this instance's state calls
     * sendLinkedInRequest("abc", state); a missing code or a different state leaves the WebView
     * idle with no request.
     */
    private fun handleUrl(url: String) {
        if (url.startsWith(REDIRECT_URI)) {
            val uri = Uri.parse(url)
            // Every query parameter of the redirect is written to the debug log.
            uri.queryParameterNames.forEach { key ->
                val value = uri.getQueryParameter(key)
                try {
                    DebugLog.log(TAG, "$key: $value")
                } catch (e: JSONException) {
                    DebugLog.log(TAG, e.message)
                }
            }
            val code = uri.getQueryParameter("code")
            val returnedState = uri.getQueryParameter("state")
            // Passing state is equivalent to passing returnedState here, because the two are equal
            // whenever the request is sent.
            if (code != null && returnedState == state) viewModel.sendLinkedInRequest(code, state)
        } else {
            // Because shouldOverrideUrlLoading always returns true, non-redirect URLs have to be
            // loaded explicitly here.
            binding?.webView?.loadUrl(url)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setupToolbar() {
        setSupportActionBar(binding?.toolbar)
        supportActionBar?.apply {
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(false)
        }

        // Tints the up arrow black with SRC_ATOP, keeping its shape but replacing its color.
        binding?.toolbar?.navigationIcon?.setColorFilter(
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                ContextCompat.getColor(this, R.color.black), BlendModeCompat.SRC_ATOP
            )
        )
        binding?.toolbar?.setNavigationOnClickListener { closeScreen() }
    }

    private fun showLoading() {
        binding?.loadingView?.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        binding?.loadingView?.visibility = View.GONE
    }
}
