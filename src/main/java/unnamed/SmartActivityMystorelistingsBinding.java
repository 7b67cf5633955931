package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ViewFlipper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import co.soldario.R;

/**
 * Binding of the smart_activity_mystorelistings layout: the seller's listings with pull-to-refresh, empty state and post button.
 */
public class SmartActivityMystorelistingsBinding extends MyStoreListingsBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.fabChat, 1);
        sViewsWithIds.put(R.id.listRecycler, 2);
        sViewsWithIds.put(R.id.swipeRefresh, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.progressBarCircle, 5);
        sViewsWithIds.put(R.id.emptyView, 6);
        sViewsWithIds.put(R.id.flipper, 7);
        sViewsWithIds.put(R.id.progressBar, 8);
    }

    private long dirtyFlags = -1L;

    public SmartActivityMystorelistingsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private SmartActivityMystorelistingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ExtendedFloatingActionButton) bindings[1],
                (RecyclerView) bindings[2],
                (SwipeRefreshLayout) bindings[3],
                DataBindingUtil.<ViewStateHolder>bind((View) bindings[4]),
                (FrameLayout) bindings[5],
                SmartFragmentEmptyVehicleBinding.bind((View) bindings[6]),
                (ViewFlipper) bindings[7],
                (ProgressBar) bindings[8]);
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

    public static SmartActivityMystorelistingsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.smart_activity_mystorelistings, root, attachToRoot);
    }

    public static SmartActivityMystorelistingsBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.smart_activity_mystorelistings, null, false);
    }

    public static SmartActivityMystorelistingsBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
