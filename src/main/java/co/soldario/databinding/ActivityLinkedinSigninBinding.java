package co.soldario.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the activity_linkedin_signin layout as LinkedInSignInActivity names it; the mapper
 * makes its subclass unnamed.ActivityLinkedinSigninBinding.
 */
public abstract class ActivityLinkedinSigninBinding extends ViewDataBinding {
    public final View loadingView;
    public final Toolbar toolbar;
    public final WebView webView;

    protected ActivityLinkedinSigninBinding(Object bindingComponent, View root,
            int localFieldCount, View loadingView, Toolbar toolbar, WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.loadingView = loadingView;
        this.toolbar = toolbar;
        this.webView = webView;
    }
}
