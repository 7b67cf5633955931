/*
 * Shows the page named by the "url" extra in a WebView, or shows a message and finishes when that
 * extra is missing. The WebView stays disabled and the divider stays visible as a progress mark
 * from start-up until onPageFinished. The view is then re-enabled after a one-second delay. A load
 * error hides the progress but does not re-enable the view.
 */
package co.soldario.webView

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import co.soldario.R
import dagger.hilt.android.AndroidEntryPoint
import androidx.core.graphics.BlendModeCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.content.ContextCompat
import unnamed.Logger2
import unnamed.Logger3
import unnamed.ViewUtils
import unnamed.ActivityWebviewBinding

@AndroidEntryPoint
class WebViewActivity : Hilt_WebViewActivity<ActivityWebviewBinding>(R.layout.activity_webview) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initializeScreen()
    }

    private fun initializeScreen() {
        // The view is disabled and the progress shown before loading, so the user cannot touch a
        // half-loaded page.
        setWebViewEnabled(false)
        showProgress()
        setupToolbar()
        if (intent != null && intent.hasExtra("url")) {
            val url = intent.getStringExtra("url")
            // An extra that is present but null loads an empty string.
            loadWebPage(url ?: "")
        } else {
            Logger2.showMessage("Url is null or empty", this)
            finish()
        }
    }

    private fun loadWebPage(url: String) {
        Logger3.log(TAG, "initAndLoadWebView $url")
        // JavaScript and DOM storage are enabled for the page. LOAD_NO_CACHE fetches resources
        // from the network instead of the cache.
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.loadWithOverviewMode = true
        binding.webView.settings.useWideViewPort = true
        binding.webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        binding.webView.isVerticalScrollBarEnabled = false
        binding.webView.isHorizontalScrollBarEnabled = false

        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                Logger3.log(TAG, "onPageFinished $url")
                // Runs on the thread of this callback, which must have a Looper. Each
                // onPageFinished call posts its own delayed enable.
                Handler(Looper.myLooper()!!).postDelayed({
                    hideProgress()
                    setWebViewEnabled()
                }, 1000)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                Logger3.log(TAG, "onPageStarted $url")
            }

            // WebResourceRequest errors can come from subresources too, so progress may hide while
            // the main page is still loading.
            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                hideProgress()
                Logger3.log(TAG, "onReceivedError: ${error?.description?.toString() ?: ""}")
            }

            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest?): Boolean {
                val url = request?.url?.toString()
                Logger3.log(TAG, "shouldOverrideUrlLoading $url")
                // Returning false lets the WebView follow redirects and in-page navigations itself.
                return false
            }
        }

        binding.webView.loadUrl(url)
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // Tints the up arrow black with SRC_ATOP. Nothing is tinted when there is no navigation
        // icon.
        binding.toolbar.navigationIcon?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(ContextCompat.getColor(this, R.color.black), BlendModeCompat.SRC_ATOP)
        // The toolbar's navigation click goes to closeScreen.
        binding.toolbar.setNavigationOnClickListener { closeScreen() }
    }

    /**
     * The default of true means a call without an argument enables the view.
     */
    private fun setWebViewEnabled(enabled: Boolean = true) {
        ViewUtils.setViewEnabled(binding.webView, enabled)
    }

    private fun showProgress() {
        // dividerView doubles as the loading mark, so visible means loading.
        binding.dividerView.visibility = View.VISIBLE
    }

    companion object {
        private const val TAG = "WebViewActivity"
    }

    private fun hideProgress() {
        // GONE also removes the divider's space from the layout.
        binding.dividerView.visibility = View.GONE
    }
}
