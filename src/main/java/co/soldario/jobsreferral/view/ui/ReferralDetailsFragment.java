/*
 * Shows one referral's details, with its job posting page in a WebView. onCreateView inflates the
 * binding with busy set to true. onViewCreated then binds the referral, its email and a
 * ReferralActionHelper handler, and calls setupWebView. That method configures the WebView, picks
 * the cache mode from current connectivity, and loads the normalized job link. The busy flag is
 * cleared when the page first becomes visible. Both model objects come from the package-private
 * constructor used by ReferralDetailsActivity.
 */
package co.soldario.jobsreferral.view.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import co.soldario.R;
import co.soldario.jobsreferral.model.Referral;
import co.soldario.jobsreferral.model.ReferralEmail;

import unnamed.ReferralActionHelper;
import unnamed.Logger;
import unnamed.ReferralDetailBinding;
import unnamed.UrlNormalizer;
import unnamed.NetworkUtils;
import unnamed.BaseFragment;

public class ReferralDetailsFragment extends BaseFragment {

    private ReferralDetailBinding binding;
    private Referral referral;
    private ReferralEmail referralEmail;

    /**
     * Arguments are stored in fields, not in a Bundle. They exist only on instances made through
     * this constructor.
     */
    ReferralDetailsFragment(Referral referral, ReferralEmail referralEmail){
        this.referral = referral;
        this.referralEmail = referralEmail;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_referral_detail, container,false);
        // Stays busy until onPageCommitVisible in the WebViewClient clears it.
        binding.setBusy(true);
        return binding.getRoot();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView(WebView webView){
        WebSettings webSettings = webView.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        // The mode is chosen once, at setup time. With a network the WebView uses normal HTTP
        // caching. Without one it falls back to any cached copy, so a previously viewed posting
        // can still render offline.
        if (NetworkUtils.isNetworkAvailable(context)) {
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }

        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Errors are only logged. If the page never commits, busy stays true.
                Logger.debug("ReferralDetailsFragment", "Error: " + description);
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false keeps every navigation inside this WebView instead of handing
                // links to another app.
                return false;
            }

            @Override
            public void onPageCommitVisible(WebView view, String url) {
                // Cleared at first visible content rather than in onPageFinished, so the loading
                // state ends as soon as something can be seen.
                binding.setBusy(false);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
            }
        });
        // The raw link is normalized before it is logged and loaded, so the logged URL is the one
        // actually requested.
        String jobLink = UrlNormalizer.normalize(referral.getJobLink());
        Logger.info("ReferralDetailsFragment", "referral job link-" + jobLink);
        webView.loadUrl(jobLink);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setReferral( referral);
        binding.setReferralEmail(referralEmail);
        binding.setHandler(new ReferralActionHelper());
        setupWebView(binding.bodyWebView);
    }

    /**
     * Public no-argument constructor, needed when the system recreates the fragment itself; in
     * that case referral and referralEmail stay null.
     */
    public ReferralDetailsFragment() {}
}
