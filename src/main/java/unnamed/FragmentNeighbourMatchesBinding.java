/*
 * Declares the data-binding class for the neighbour matches fragment layout. It holds the layout's
 * content container, header binding and load-more list, plus a loading variable whose setter
 * subclasses implement. inflate uses the default binding component and hands off to
 * inflateWithComponent, which inflates R.layout.fragment_neighbour_matches through
 * ViewDataBinding.inflateInternal.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import co.soldario.R;
import co.soldario.utils.LoadMoreRecyclerView;

public abstract class FragmentNeighbourMatchesBinding
        extends ViewDataBinding {
    public final LinearLayout contentLayout;
    public final NeighbourMatchesShimmerLayoutBinding headerBinding;
    /**
     * Boxed, so it is null until a value is set.
     */
    protected Boolean loadingFlag;
    public final LoadMoreRecyclerView matchesList;

    protected FragmentNeighbourMatchesBinding(Object object, View view, int n, NeighbourMatchesShimmerLayoutBinding headerBinding, LoadMoreRecyclerView loadMoreRecyclerView, LinearLayout linearLayout) {
        super(object, view, n);
        this.headerBinding = headerBinding;
        this.matchesList = loadMoreRecyclerView;
        this.contentLayout = linearLayout;
    }

    public static FragmentNeighbourMatchesBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent decides whether the inflated root is added to viewGroup or only takes its
        // layout parameters from it.
        return FragmentNeighbourMatchesBinding.inflateWithComponent(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentNeighbourMatchesBinding inflateWithComponent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object component) {
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_neighbour_matches, viewGroup, attachToParent, component);
    }

    public abstract void setLoading(Boolean loading);
}
