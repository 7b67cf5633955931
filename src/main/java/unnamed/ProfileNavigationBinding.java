/*
 * Data binding for a profile navigation layout holding a RecyclerView, which it passes to
 * RecyclerViewBinding. No expression updates any view: executeBindings only clears the dirty flag
 * that invalidateAll sets, and the view model is stored without triggering anything.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.soldario.R;

public class ProfileNavigationBinding extends RecyclerViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView id takes slot 1 of the two-entry array from mapBindings, and slot 0 is
        // the root ConstraintLayout.
        sViewsWithIds.put(R.id.profileNavigationListRecyclerView, 1);
    }

    public ProfileNavigationBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void setViewModel(NavigationItems navigationItems) {
        // Only stores the items: no dirty bit is set and no rebind is requested, so this call does
        // not refresh any view.
        this.mViewModel = navigationItems;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 2 and schedules a pass; hasPendingBindings stays true until executeBindings
            // resets the flags to 0.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    private ProfileNavigationBinding(
            DataBindingComponent bindingComponent,
            View view,
            Object[] objects
    ) {
        super(bindingComponent, view, 0, (RecyclerView) objects[1]);
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
