/*
 * Data binding for a layout with a ConstraintLayout root at slot 0, a ViewPager at slot 1 and an
 * indicator RecyclerView at slot 2. The constructor maps the root into a three-slot array, passes
 * the pager and list to the superclass, and keeps the root itself. No variables are bound, so
 * executeBindings only clears mDirtyFlags. That field is read and written only under the instance
 * lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import co.soldario.R;

public class ViewPagerIndicatorBinding extends ViewPagerIndicatorLayoutBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps layout view ids to their slot in the bindings array. Slot 0, the root, is not listed.
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    /**
     * Kept here because the superclass constructor takes only the pager and the list.
     */
    private final ConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.viewPager, 1);
        sparseIntArray.put(R.id.indicatorRecycleView, 2);
    }

    public ViewPagerIndicatorBinding(DataBindingComponent bindingComponent, View root) {
        // 3 is the size of the bindings array: the root plus the two mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object obj, int fieldValue) {
        // Nothing is observed, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A non-zero value keeps hasPendingBindings true until the rebind requested below runs
            // executeBindings.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    private ViewPagerIndicatorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[2], (ViewPager) bindings[1]);
        // All bits are set until the invalidateAll() call at the end of the constructor.
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        // The root layout's tag is cleared before setRootTag attaches this binding to the root
        // view.
        constraintLayout.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }
}
