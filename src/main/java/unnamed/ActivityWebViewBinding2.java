package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.soldario.R;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Data binding for the web view screen; it has no variables, so binding only clears the dirty
 * flag.
 */
public class ActivityWebViewBinding2 extends WebViewBinding {
    /**
     * Included layouts; this layout has none.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Sparse Integer Array of all views with IDs for Data Binding.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * mDirtyFlags
     * This is used internally by the generated Data Binding library
     * to optimize re-rendering only views affected by invalidated properties.
     */
    private long mDirtyFlags = -1;
    /**
     * The Root layout for this Data Binding Layout.
     */
    private final ConstraintLayout rootLayout;

    // Methods
    public ActivityWebViewBinding2(
            @NonNull final DataBindingComponent bindingComponent,
            @NonNull final View view
    ) {
        // Five slots are mapped: index 0 is the root, and 1 to 4 are the views listed in
        // sViewsWithIds.
        this(
                bindingComponent,
                view,
                mapBindings(
                        bindingComponent,
                        view,
                        5,
                        sIncludes,
                        sViewsWithIds
                )
        );
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These indices must match the objArray positions cast in the private constructor.
        sViewsWithIds.put(R.id.layoutProgress, 1);
        sViewsWithIds.put(R.id.appBarLayout, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.webView, 4);
    }

    /**
     * Called when an observed field changes; nothing is observed here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed field change ever triggers a rebind.
        return false;
    }

    /**
     * The main code for data binding.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so executing only marks the binding clean.
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Returns whether a block of code has pending bindings or not.
     *
     * @return boolean, {@code true} if there are pending bindings, {@code false} otherwise.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Updates the Data Binding dirty flags.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Flag value 1 is the single "invalidate all" bit for this layout.
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    private ActivityWebViewBinding2(
            @NonNull final DataBindingComponent bindingComponent,
            @NonNull final View view,
            @NonNull final Object[] objArray
    ) {
        super(
                bindingComponent,
                view,
                0,
                (AppBarLayout) objArray[2],
                (View) objArray[1],
                (Toolbar) objArray[3],
                (WebView) objArray[4]
        );
        // Slot 0 is always the root view returned by mapBindings.
        this.rootLayout = (ConstraintLayout) objArray[0];
        // Clearing the tag stops the root from being treated as an unbound layout tag later.
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        // Marks everything dirty so the first frame runs executeBindings once.
        this.invalidateAll();
    }
}
