/*
 * Binds the web-view screen layout: it maps a progress view and a WebView into a bindings array
 * and passes them to the BaseWebViewBinding constructor. The layout declares no variables, so the
 * binding only tracks a dirty flag. That flag starts at -1, is set to 1 by invalidateAll and is
 * cleared by executeBindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.soldario.R;

public class WebViewScreenBinding extends BaseWebViewBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewIds;

    private long dirtyFlags = -1;

    private final ConstraintLayout rootLayout;

    public WebViewScreenBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root ConstraintLayout at 0, then the two ids registered in the static
        // block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIds));
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        // No observable variables exist, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    private WebViewScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices 2 and 1 must match the numbers in viewIds, or the casts fail or hand over the
        // wrong view.
        super(bindingComponent, root, 0
                , (android.webkit.WebView) bindings[2]
                , (android.view.View) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tag on the root and then tags the root with this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, which only clears the dirty flag.
        invalidateAll();
    }

    // view id -> index in the bindings array
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.webViewScreenProgress, 1);
        viewIds.put(R.id.webViewHome, 2);
    }

}
