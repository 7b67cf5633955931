/*
 * Data-binding class for a layout with a ConstraintLayout root and one AppCompatImageView, which
 * becomes the superclass's banner image. mapBindings fills a two-slot array: the root goes in slot
 * 0, and the image, found by its id through sViewsWithIds, goes in slot 1. The layout has no
 * variables, so the dirty flag only records a pending rebind: invalidateAll sets it and
 * executeBindings clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.soldario.R;

public class SmartBannerBinding extends BaseBannerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Placing ivSmartBanner at index 1 makes mapBindings put the image in bindings[1], which
        // the private constructor hands to the superclass.
        sViewsWithIds.put(R.id.ivSmartBanner, 1);
    }

    private final ConstraintLayout rootLayout;
    /**
     * Starts at -1 (all bits set) until the constructor's invalidateAll replaces it with 1.
     */
    private long mDirtyFlags = -1L;

    public SmartBannerBinding(DataBindingComponent bindingComponent, View root) {
        // 2 is the bindings array size: the root plus the image.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2,
                sIncludes, sViewsWithIds));
    }

    private SmartBannerBinding(DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions to apply, so executing only clears the flag.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
