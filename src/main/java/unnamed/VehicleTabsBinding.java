/*
 * Binds a vehicle tabs layout. mapBindings collects seven views from the root into slots, and the
 * constructor hands them to RideTabsBinding. The extended FAB's clicks pass through an internal
 * OnClickListener bridge to onClick, which forwards them to whatever clickListener is set at that
 * moment. Pending work is kept as dirty bits in one long, guarded by the instance lock. Bit 1
 * marks field 0 of the included binding changing, bit 2 a new click listener, and bit 4, set by
 * invalidateAll, is the bit executeBindings checks. Every rebind also runs the included binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import co.soldario.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public class VehicleTabsBinding extends RideTabsBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts INCLUDE_LAYOUTS;
    private static final SparseIntArray VIEW_IDS;

    static {
        // Seven slots match the bindings array. Slot 1 includes the toolbar layout, and its
        // binding goes in slot 3.
        INCLUDE_LAYOUTS = new ViewDataBinding.IncludedLayouts(7);
        INCLUDE_LAYOUTS.setIncludes(1, new String[]{"smart_toolbar_layout"}, new int[]{3}, new int[]{R.layout.smart_toolbar_layout});
        VIEW_IDS = new SparseIntArray();
        // The search button, tab layout and view pager are found by id and placed in slots 4, 5
        // and 6.
        VIEW_IDS.put(R.id.btnSearch, 4);
        VIEW_IDS.put(R.id.tabsVehicleLayout, 5);
        VIEW_IDS.put(R.id.viewPagerVehicleTabs, 6);
    }

    private final CoordinatorLayout rootLayout;
    private final View.OnClickListener clickListener2;
    private long dirtyFlags;

    public VehicleTabsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDE_LAYOUTS, VIEW_IDS));
    }

    private VehicleTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot positions per argument: 1 app bar, 2 extended FAB, 4 search button, 3 included
        // binding, 5 tab layout, 6 view pager; slot 0 is the root layout kept below.
        super(bindingComponent, root, 1, (AppBarLayout) bindings[1], (ExtendedFloatingActionButton) bindings[2], (AppCompatButton) bindings[4], (ViewStateHolder) bindings[3], (TabLayout) bindings[5], (ViewPager2) bindings[6]);
        // All bits stay set until the constructor's final invalidateAll replaces them with 4.
        this.dirtyFlags = -1L;
        this.appBar.setTag(null);
        this.extendedFab.setTag(null);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.includedBinding);
        setRootTag(root);
        // The bridge is kept separate from the settable clickListener, so the FAB keeps one fixed
        // listener while the target it forwards to can change.
        this.clickListener2 = new OnClickListener(this, 1);
        invalidateAll();
    }

    private boolean onChangeViewModel(ViewStateHolder holder, int fieldId) {
        // Changes to fields other than id 0 in the included binding are reported as not handled.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ViewStateHolder) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        // onClick reads this field on each click, so replacing it affects the next click without
        // re-attaching anything to the FAB.
        this.clickListener = clickListener;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public final void onClick(int index, View view) {
        View.OnClickListener callback = this.clickListener;
        // A null listener means the click is ignored.
        boolean isClickListenerSet = (callback != null ? 1 : 0) != 0;
        if (isClickListenerSet) {
            callback.onClick(view);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and zeroed while holding the lock, so changes made during this pass
        // set new bits for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The bridge is attached to the FAB only when bit 4 is present, which invalidateAll
        // ensures on the first pass.
        if ((dirtyFlags & 4L) != 0) {
            this.extendedFab.setOnClickListener(this.clickListener2);
        }
        executeBindingsOn(this.includedBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Either this binding's bits or the included binding's pending state makes the answer
            // true.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value is overwritten with 4 rather than OR-ed, discarding other pending bits.
            this.dirtyFlags = 4L;
        }
        this.includedBinding.invalidateAll();
        requestRebind();
    }
}
