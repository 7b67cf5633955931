package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import co.soldario.R;


/**
 * Binding of the views and variables that FeaturedTopicsBinding binds.
 */
public abstract class BaseFeaturedBinding extends ViewDataBinding {
    public final FrameLayout featuredTopicsFragmentContainer;
    public final RecyclerView gridRecyclerView;
    public final NestedScrollView scrollView;

    protected BaseFeaturedBinding(Object bindingComponent, View root, int localFieldCount,
            FrameLayout featuredTopicsFragmentContainer,
            RecyclerView gridRecyclerView,
            NestedScrollView scrollView) {
        super(bindingComponent, root, localFieldCount);
        this.featuredTopicsFragmentContainer = featuredTopicsFragmentContainer;
        this.gridRecyclerView = gridRecyclerView;
        this.scrollView = scrollView;
    }
}
