/*
 * Callbacks for WebView events: SSL errors, resource loads, page start and page finish.
 * handleJsRequest takes an untyped JSON object and returns a boolean.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

public interface WebViewListener {

    void onReceivedSslError(WebView view, SslErrorHandler sslErrorHandler, SslError error);

    void onLoadResource(WebView view, String url);

    void onPageStarted(WebView view, String url, Bitmap favicon);

    void onPageFinished(WebView view, String url);

    boolean handleJsRequest(WebView view, Object jsonObject);

}
