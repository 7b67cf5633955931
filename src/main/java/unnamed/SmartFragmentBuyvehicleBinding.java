package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.tabs.TabLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.soldario.R;

/**
 * Binding of the smart_fragment_buyvehicle layout: the views its users read.
 */
public class SmartFragmentBuyvehicleBinding extends FragmentBuyVehicleBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.swipeRefresh, 1);
        sViewsWithIds.put(R.id.ivSmartBanner, 2);
        sViewsWithIds.put(R.id.tabBuySellFilter, 3);
        sViewsWithIds.put(R.id.recyclerViewBuy, 4);
        sViewsWithIds.put(R.id.progressBar, 5);
        sViewsWithIds.put(R.id.listingHeader, 6);
    }

    private long dirtyFlags = -1L;

    public SmartFragmentBuyvehicleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private SmartFragmentBuyvehicleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[2],
                SmartFragmentEmptyVehicleBinding.bind((View) bindings[6]),
                (ProgressBar) bindings[5],
                (RecyclerView) bindings[4],
                (SwipeRefreshLayout) bindings[0],
                (TabLayout) bindings[3]);
        setRootTag(root);
        invalidateAll();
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
        // The layout binds no expressions; a pass only clears the dirty flags.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    public static SmartFragmentBuyvehicleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.smart_fragment_buyvehicle, root, attachToRoot);
    }

    public static SmartFragmentBuyvehicleBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.smart_fragment_buyvehicle, null, false);
    }

    public static SmartFragmentBuyvehicleBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
