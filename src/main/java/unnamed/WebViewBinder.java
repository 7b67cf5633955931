/*
 * Callback that receives a WebViewActivity to bind a web view against.
 */
package unnamed;

import co.soldario.webView.WebViewActivity;

public interface WebViewBinder {

   void bindWebView(WebViewActivity activity);
}
