package co.soldario.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import co.soldario.R;

import java.util.Map;

import unnamed.Analytics;
import unnamed.AppConfigStore;
import unnamed.Logger3;
import unnamed.NetworkUtils;
import unnamed.StaticUtils;
import unnamed.UserInformationHelper;
import unnamed.UserProfile;
import unnamed.UserSession;

public class UserAchievementActivity extends BaseAppCompatActivity {

    private Toolbar toolBar;
    private String reportUrl;
    private View progressView;
    private WebView webView;

    /**
     * Each level of the config map is checked for presence and null; any gap at any level,
     * including a null carpoolReportUrl value, falls back to the default URL.
     */
    private String getReportBaseUrl() {
        String defaultUrl = UserSession.getInstance().getDefaultUrl();
        AppConfigStore appConfigStore = AppConfigStore.getInstance();
        Map<String, Object> appConfig = appConfigStore.getConfig();
        if (appConfig != null) {
            if (appConfig.containsKey("urlConfig")) {
                Map<String, Object> urlConfig = (Map) appConfig.get("urlConfig");
                if (urlConfig != null) {
                    if (urlConfig.containsKey("carpoolReportUrl")) {
                        String baseUrl = (String) urlConfig.get("carpoolReportUrl");
                        if (baseUrl != null) {
                            return baseUrl;
                        }
                    }
                }
            }
        }
        return defaultUrl;
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setUpWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        // Offline, the cache is used even when stale, so a report loaded before can still show.
        if (NetworkUtils.isNetworkAvailable(this)) {
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        // Visible from here until onPageFinished hides it; onReceivedError only logs, leaving the
        // hiding to onPageFinished.
        progressView.setVisibility(View.VISIBLE);

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                progressView.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Load errors are only logged, tagged with BaseAppCompatActivity's simple name.
                Logger3.logDebug(BaseAppCompatActivity.class.getSimpleName(), "Error: " + description);
            }

            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("whatsapp://")) {
                    Uri whatsAppUrl = Uri.parse(url);
                    final String whatsAppPackageName = "com.whatsapp";
                    if (StaticUtils.isPackageInstalled(whatsAppPackageName)) {
                        // The share text is the link's text query parameter; it is null if the
                        // link has none.
                        String message = whatsAppUrl.getQueryParameter("text");
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_SEND);
                        intent.putExtra(Intent.EXTRA_TEXT, message);
                        intent.setType("text/plain");
                        intent.setPackage(whatsAppPackageName);
                        startActivity(intent);
                        Analytics.getInstance().logEvent("Shared_Carpool_Report", null);
                    } else {
                        StaticUtils.showShortToast("App not installed");
                    }
                    //Reload the report
                    loadReportUrl();

                } else {

                    // Any non-WhatsApp link logs the same share event and is handed to whatever
                    // app handles ACTION_VIEW for it.
                    Analytics.getInstance().logEvent("Shared_Carpool_Report", null);
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                }
                // Returning true keeps the WebView from loading the URL itself.
                return true;
            }
        });

        UserProfile user = UserInformationHelper.getInstance().getCurrentUser();
        if (user != null) {
            // The alias is Base64-encoded in the platform default charset without line breaks;
            // e.g. alias "ab" encodes to "YWI=".
            String encodedUrl = Base64.encodeToString(
                    user.getUserIdAlias().getBytes(),
                    Base64.NO_WRAP);
            // Padding is stripped, so "YWI=" becomes "YWI" and the URL ends "/YWI/?p=app".
            encodedUrl = encodedUrl.replaceAll("=", "");
            reportUrl = getReportBaseUrl() + "/" + encodedUrl + "/?p=app";
            // With no current user, reportUrl stays null and nothing is loaded, so the progress
            // view set visible above stays visible.
            loadReportUrl();
        }
    }

    private void setUpToolbar() {
        this.toolBar = (Toolbar) findViewById(R.id.tool_bar);
        TextView title = (TextView) this.toolBar.findViewById(R.id.txtTitle);
        title.setText(R.string.title_carpool_report);
        this.toolBar.setBackgroundColor(NetworkUtils.getColor(R.color.white));
        setSupportActionBar(toolBar);
        // getSupportActionBar and getNavigationIcon are null-checked before use.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        if (this.toolBar.getNavigationIcon() != null) {
            this.toolBar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
        }
        View fakeShadowView = findViewById(R.id.fakeShadowView);
        this.toolBar.setElevation(6f);
        // The toolbar elevation draws the shadow, so the separate shadow view is hidden.
        fakeShadowView.setVisibility(View.GONE);
    }

    private void loadReportUrl() {
        // Used for the first load and for the reload after a WhatsApp link; relies on reportUrl
        // being set in setUpWebView.
        webView.loadUrl(reportUrl);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_achievement_v2);
        webView = (WebView) findViewById(R.id.webView);
        toolBar = (Toolbar) findViewById(R.id.tool_bar);
        progressView = findViewById(R.id.achievementProgressBar);
        setUpToolbar();
        // Runs after the views are found, since setUpWebView uses webView and progressView
        // immediately.
        setUpWebView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // Up finishes directly, without going through onBackPressed.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
