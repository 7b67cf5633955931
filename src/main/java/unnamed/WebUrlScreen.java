package unnamed;

import android.app.Activity;
import android.content.Intent;

import co.soldario.webView.WebViewActivity;

/**
 * Deep-link handler of web links: opens the page in the in-app web view. A web link passed to
 * open wins over the one the handler was made with.
 */
public class WebUrlScreen extends BaseActivityAction {
    private final String url;

    public WebUrlScreen(String url) {
        this.url = url;
    }

    @Override
    public void open(Activity activity, String link) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("url", link != null && link.startsWith("http") ? link : url);
        activity.startActivity(intent);
    }
}
