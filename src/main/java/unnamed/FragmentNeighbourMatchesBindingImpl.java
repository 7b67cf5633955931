package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import co.soldario.R;
import co.soldario.utils.LoadMoreRecyclerView;

/**
 * Binding of the fragment_neighbour_matches layout: finds the views FragmentNeighbourMatchesBinding declares and keeps its variables.
 */
public class FragmentNeighbourMatchesBindingImpl extends FragmentNeighbourMatchesBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sIncludes.setIncludes(0, new String[] {"neighbour_matches_shimmer_layout"}, new int[] {1},
                new int[] {R.layout.neighbour_matches_shimmer_layout});
        sViewsWithIds.put(R.id.matchesList, 2);
        sViewsWithIds.put(R.id.contentLayout, 3);
    }

    private long dirtyFlags = -1L;

    public FragmentNeighbourMatchesBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentNeighbourMatchesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (NeighbourMatchesShimmerLayoutBinding) bindings[1], (LoadMoreRecyclerView) bindings[2], (LinearLayout) bindings[3]);
        setContainedBinding(this.headerBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLoading(Boolean loading) {
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
