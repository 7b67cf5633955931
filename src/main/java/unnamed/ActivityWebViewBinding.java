/*
 * Holds typed references to the views of a web-content screen for the data-binding framework: an
 * app bar with toolbar and title, back, forward, refresh and share icons in a button row, a
 * shimmer placeholder and two WebViews. The class is abstract, so a concrete subclass finds the
 * views and passes them in. The constructor forwards the binding component, root view and
 * observable-field count to ViewDataBinding, then stores each view in a final field.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;

public abstract class ActivityWebViewBinding extends ViewDataBinding {

    public final AppBarLayout appBarLayout;
    public final ConstraintLayout contentLayout;
    public final AppCompatImageView imageBack;
    public final AppCompatImageView imageForward;
    public final AppCompatImageView imageRefresh;
    public final AppCompatImageView imageShare;
    public final LinearLayout buttonContainer;
    public final ShimmerFrameLayout shimmerLayout;
    public final Toolbar toolbar;
    public final AppCompatTextView titleText;
    public final WebView webView;
    public final WebView webViewOverlay;

    protected ActivityWebViewBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBarLayout, ConstraintLayout contentLayout, AppCompatImageView imageBack, AppCompatImageView imageForward, AppCompatImageView imageRefresh, AppCompatImageView imageShare, LinearLayout buttonContainer, ShimmerFrameLayout shimmerLayout, Toolbar toolbar, AppCompatTextView titleText, WebView webView, WebView webViewOverlay) {
        // Java requires this call before any field is assigned; ViewDataBinding keeps the root
        // view and uses localFieldCount as the number of observable fields it tracks.
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.contentLayout = contentLayout;
        this.imageBack = imageBack;
        this.imageForward = imageForward;
        this.imageRefresh = imageRefresh;
        this.imageShare = imageShare;
        this.buttonContainer = buttonContainer;
        this.shimmerLayout = shimmerLayout;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.webView = webView;
        this.webViewOverlay = webViewOverlay;
    }
}
