package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ViewFlipper;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * Binding of the seller's listings screen (smart_activity_mystorelistings): the views MyStoreListingsActivity reads.
 */
public abstract class MyStoreListingsBinding extends ViewDataBinding {
    public final ExtendedFloatingActionButton fabChat;
    public final RecyclerView listRecycler;
    public final SwipeRefreshLayout swipeRefresh;
    public final ViewStateHolder toolbar;
    public final FrameLayout progressBarCircle;
    public final SmartFragmentEmptyVehicleBinding emptyView;
    public final ViewFlipper flipper;
    public final ProgressBar progressBar;

    protected MyStoreListingsBinding(Object bindingComponent, View root, int localFieldCount,
            ExtendedFloatingActionButton fabChat,
            RecyclerView listRecycler,
            SwipeRefreshLayout swipeRefresh,
            ViewStateHolder toolbar,
            FrameLayout progressBarCircle,
            SmartFragmentEmptyVehicleBinding emptyView,
            ViewFlipper flipper,
            ProgressBar progressBar) {
        super(bindingComponent, root, localFieldCount);
        this.fabChat = fabChat;
        this.listRecycler = listRecycler;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
        this.progressBarCircle = progressBarCircle;
        this.emptyView = emptyView;
        this.flipper = flipper;
        this.progressBar = progressBar;
    }

}
