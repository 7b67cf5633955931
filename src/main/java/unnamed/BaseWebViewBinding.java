package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import co.soldario.R;


/**
 * Binding of the views and variables that WebViewScreenBinding binds.
 */
public abstract class BaseWebViewBinding extends ViewDataBinding {
    public final android.webkit.WebView webViewHome;
    public final android.view.View webViewScreenProgress;

    protected BaseWebViewBinding(Object bindingComponent, View root, int localFieldCount,
            android.webkit.WebView webViewHome,
            android.view.View webViewScreenProgress) {
        super(bindingComponent, root, localFieldCount);
        this.webViewHome = webViewHome;
        this.webViewScreenProgress = webViewScreenProgress;
    }
}
