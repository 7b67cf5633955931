package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import co.soldario.carpoolReport.view.ui.CarpoolReportActivity;

/**
 * The user's carpool report page (CarpoolReportActivity): the configured report URL with the
 * user's id, Base64-encoded without padding, and "?p=app". The host's loader is hidden once the
 * page has loaded.
 */
public class ReportFragment extends Fragment {
    private CarpoolReportActivity host;

    /** For the fragment manager, which restores the fragment after recreation; onAttach gives the host. */
    public ReportFragment() {
    }

    public ReportFragment(CarpoolReportActivity host) {
        this.host = host;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        host = (CarpoolReportActivity) context;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        WebView webView = new WebView(requireContext());
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(NetworkUtils.isNetworkAvailable(requireContext())
                ? WebSettings.LOAD_DEFAULT : WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                host.hideLoading();
            }
        });
        UserProfile user = UserInformationHelper.getInstance().getCurrentUser();
        if (user != null && user.getUserIdAlias() != null) {
            String encodedId = Base64.encodeToString(user.getUserIdAlias().getBytes(), Base64.NO_WRAP)
                    .replaceAll("=", "");
            webView.loadUrl(CarpoolReportConfig.getInstance().getReportUrl() + "/" + encodedId + "/?p=app");
        } else {
            host.hideLoading();
        }
        return webView;
    }
}
