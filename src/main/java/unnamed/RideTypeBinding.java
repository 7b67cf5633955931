/*
 * Data binding for a ride-type layout that only locates its views: a root ConstraintLayout, a date
 * icon and label, a divider and a recycler view. It has no variables, so executeBindings just
 * clears mDirtyFlags. The flags serve only to report pending bindings between invalidateAll and
 * the next rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.soldario.R;

public class RideTypeBinding extends FragmentPostRideBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rideDateIcon, 1);
        sViewsWithIds.put(R.id.rideDateLabel, 2);
        sViewsWithIds.put(R.id.viewDivider, 3);
        sViewsWithIds.put(R.id.rideTypeRecyclerView, 4);
    }

    /**
     * Starts at -1, so hasPendingBindings is true before the first rebind. The constructor's
     * invalidateAll then resets it to 1.
     */
    private long mDirtyFlags = -1L;

    public RideTypeBinding(DataBindingComponent bindingComponent, View root) {
        // 5 is the size of the bindings array, covering indexes 0 to 4 read by the private
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to push to the views, so a rebind only marks the binding clean.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L)
                return true;
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set to 1 so hasPendingBindings reports true until the requested rebind runs.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    private RideTypeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root layout, has no entry in sViewsWithIds. The divider at slot 3 is passed
        // after the recycler view at slot 4.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2], (RecyclerView) bindings[4], (View) bindings[3]);

        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
