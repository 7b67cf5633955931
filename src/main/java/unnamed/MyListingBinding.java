package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ViewFlipper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import co.soldario.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;


/**
 * Binding of the views and variables that SmartLayoutBinding binds.
 */
public abstract class MyListingBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final ExtendedFloatingActionButton emptyVehicleLayout;
    public final SmartFragmentEmptyVehicleBinding fab;
    public final View fakeShadowView;
    public final View progressBar;
    public final FrameLayout progressBarCircle;
    public final RecyclerView recyclerViewMyListing;
    public final SmartToolbarLayoutBinding viewFlipper;
    public final SwipeRefreshLayout swipeRefreshLayoutMyListing;
    public final ViewFlipper toolbarLayout;

    protected View.OnClickListener clickListener;

    protected MyListingBinding(Object bindingComponent, View root, int localFieldCount,
            AppBarLayout appBar,
            ExtendedFloatingActionButton emptyVehicleLayout,
            SmartFragmentEmptyVehicleBinding fab,
            View fakeShadowView,
            View progressBar,
            FrameLayout progressBarCircle,
            RecyclerView recyclerViewMyListing,
            SmartToolbarLayoutBinding viewFlipper,
            SwipeRefreshLayout swipeRefreshLayoutMyListing,
            ViewFlipper toolbarLayout) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.emptyVehicleLayout = emptyVehicleLayout;
        this.fab = fab;
        this.fakeShadowView = fakeShadowView;
        this.progressBar = progressBar;
        this.progressBarCircle = progressBarCircle;
        this.recyclerViewMyListing = recyclerViewMyListing;
        this.viewFlipper = viewFlipper;
        this.swipeRefreshLayoutMyListing = swipeRefreshLayoutMyListing;
        this.toolbarLayout = toolbarLayout;
    }

    public abstract void setListener(View.OnClickListener Listener);
}
