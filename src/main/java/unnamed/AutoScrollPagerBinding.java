/*
 * Data binding for a layout with a ConstraintLayout root at slot 0, a view pager at slot 1 and an
 * indicator RecyclerView at slot 2. The constructor maps the root into a three-slot array, passes
 * the typed views to the superclass and then marks itself dirty. No variables are bound, so
 * executeBindings only clears the dirty value. queuePosition serves as the dirty-flag word and is
 * read and written only under the instance lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.soldario.R;
import co.soldario.views.customviews.AutoScrollViewPager;

public class AutoScrollPagerBinding extends AutoScrollPagerLayoutBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps layout view ids to their slot in the bindings array. Slot 0, the root, is not listed.
     */
    private static final SparseIntArray viewsWithIds;
    private long queuePosition;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.viewPager, 1);
        sparseIntArray.put(R.id.indicatorRecycleView, 2);
    }

    public AutoScrollPagerBinding(DataBindingComponent bindingComponent, View root) {
        // 3 is the size of the bindings array: the root plus the two mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object obj, int fieldValue) {
        // Nothing is observed, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.queuePosition = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.queuePosition != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A non-zero value makes hasPendingBindings true until the rebind requested below runs
            // executeBindings.
            this.queuePosition = 1L;
        }
        requestRebind();
    }

    private AutoScrollPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (RecyclerView) bindings[2], (AutoScrollViewPager) bindings[1]);
        // Starts with every dirty bit set until invalidateAll() sets the value to 1 below.
        this.queuePosition = -1L;
        // The root layout's tag is cleared before setRootTag attaches this binding to the root
        // view.
        this.containerLayout.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }
}
