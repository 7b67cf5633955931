/*
 * Data binding class for a tab layout whose one bound view is a TabLayout; it has no variables or
 * observable fields, so executing bindings only clears the dirty flag. The constructor maps the
 * root's views once, taking slot 0 as the root LinearLayout and slot 1 as the TabLayout passed to
 * the parent.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.soldario.R;

import com.google.android.material.tabs.TabLayout;

public class BuySellTabBinding extends TabItemBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    private final LinearLayout rootLayout;
    /**
     * Starts at -1 (all bits set), so hasPendingBindings is true until the first executeBindings;
     * invalidateAll later sets it to 1.
     */
    private long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.buySellTabLayout, 1);
    }

    public BuySellTabBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 tells mapBindings how many slots to fill: the root at index 0 and the tab layout
        // at index 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    private BuySellTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TabLayout) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are tracked, so a field change never asks for a rebind.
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

}
