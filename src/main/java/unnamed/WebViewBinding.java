package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import co.soldario.R;
import com.google.android.material.appbar.AppBarLayout;


/**
 * Binding of the views and variables that ActivityWebViewBinding2 binds.
 */
public abstract class WebViewBinding extends ViewDataBinding {
    public final AppBarLayout appBarLayout;
    public final View layoutProgress;
    public final Toolbar toolbar;
    public final WebView webView;

    protected WebViewBinding(Object bindingComponent, View root, int localFieldCount,
            AppBarLayout appBarLayout,
            View layoutProgress,
            Toolbar toolbar,
            WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.layoutProgress = layoutProgress;
        this.toolbar = toolbar;
        this.webView = webView;
    }
}
