/*
 * Data binding for the feed screen. It maps the root ConstraintLayout and four views with ids
 * (progress bar, heading, refresh layout and recycler view) and hands the four to
 * RecyclerScreenBinding. It binds no variables, so the dirty flag only records whether the first
 * pass has run.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.soldario.R;

public class FeedFragmentBinding extends RecyclerScreenBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes =null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the array that mapBindings fills. Slot 0 is the root, which
        // is why the array size below is 5.
        sViewsWithIds.put(R.id.feed_progress_bar, 1);
        sViewsWithIds.put(R.id.feature_list_heading, 2);
        sViewsWithIds.put(R.id.feed_refresh_layout, 3);
        sViewsWithIds.put(R.id.feed_recycler_view, 4);
    }
    // views
    private final ConstraintLayout rootLayout;
    // bit flags of pending binding changes
    private long mDirtyFlags = -1L;

    public FeedFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    /**
     * The casts follow the slot numbers above; for example, slot 2 is the heading text view and
     * slot 4 is the recycler view.
     */
    private FeedFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[2], (View) bindings[1],
                (RecyclerView) bindings[4], (SwipeRefreshLayout) bindings[3]);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single nonzero bit keeps hasPendingBindings true until executeBindings clears it.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }
}
