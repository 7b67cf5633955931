package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding of the sMart buy list (smart_fragment_buyvehicle): the views BuyStoreFragment reads.
 */
public abstract class FragmentBuyVehicleBinding extends ViewDataBinding {
    public final ImageView ivSmartBanner;
    public final SmartFragmentEmptyVehicleBinding listingHeader;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerViewBuy;
    public final SwipeRefreshLayout swipeRefresh;
    public final TabLayout tabBuySellFilter;

    protected FragmentBuyVehicleBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView ivSmartBanner,
            SmartFragmentEmptyVehicleBinding listingHeader,
            ProgressBar progressBar,
            RecyclerView recyclerViewBuy,
            SwipeRefreshLayout swipeRefresh,
            TabLayout tabBuySellFilter) {
        super(bindingComponent, root, localFieldCount);
        this.ivSmartBanner = ivSmartBanner;
        this.listingHeader = listingHeader;
        this.progressBar = progressBar;
        this.recyclerViewBuy = recyclerViewBuy;
        this.swipeRefresh = swipeRefresh;
        this.tabBuySellFilter = tabBuySellFilter;
    }
}
