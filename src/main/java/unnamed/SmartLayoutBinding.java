/*
 * Binds a coordinator screen with an app bar holding an included toolbar, a view flipper holding
 * an included empty-vehicle layout, a swipe-refresh list, progress views and a fab. Pending work
 * is kept as bits in dirtyFlags. Setters, invalidateAll and change callbacks from the two included
 * bindings set those bits and request a rebind. executeBindings later reads and clears them. Fab
 * clicks go through clickCallback to onClick, which forwards them to the current clickListener.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.soldario.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public class SmartLayoutBinding extends MyListingBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Twelve slots: the app bar in slot 1 holds the included toolbar in slot 6, and the view
        // flipper in slot 3 holds the empty-vehicle layout in slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(
                1
                , new String[]{"smart_toolbar_layout"}
                , new int[]{6}
                , new int[]{R.layout.smart_toolbar_layout});
        sIncludes.setIncludes(
                3
                , new String[]{"smart_fragment_empty_vehicle"}
                , new int[]{7}
                , new int[]{R.layout.smart_fragment_empty_vehicle});
        // These views are located by id instead of by tag, each mapped to its slot in the bindings
        // array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressBar, 5);
        sViewsWithIds.put(R.id.fakeShadowView, 8);
        sViewsWithIds.put(R.id.swipeRefreshLayoutMyListing, 9);
        sViewsWithIds.put(R.id.recyclerViewMyListing, 10);
        sViewsWithIds.put(R.id.progressBarCircle, 11);
    }

    @Nullable
    private final View.OnClickListener clickCallback;
    @NonNull
    private final CoordinatorLayout coordinator;
    @NonNull
    private final ConstraintLayout constraintLayout;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to the single
     * full-bind bit 0x8.
     */
    private long dirtyFlags = -1L;

    public SmartLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns views or included bindings by slot,
        // which the private constructor casts into place.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private SmartLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching cases 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2,
                (AppBarLayout) bindings[1],
                (ExtendedFloatingActionButton) bindings[4],
                (SmartFragmentEmptyVehicleBinding) bindings[7],
                (View) bindings[8],
                (View) bindings[5],
                (FrameLayout) bindings[11],
                (RecyclerView) bindings[10],
                (SmartToolbarLayoutBinding) bindings[6],
                (SwipeRefreshLayout) bindings[9],
                (ViewFlipper) bindings[3]
        );
        // Clears the layout tags that were used only to find these views during mapBindings.
        this.appBar.setTag(null);
        this.fab.setTag(null);
        this.setContainedBinding(this.emptyVehicleLayout);
        this.coordinator = (CoordinatorLayout) bindings[0];
        this.coordinator.setTag(null);
        this.constraintLayout = (ConstraintLayout) bindings[2];
        this.constraintLayout.setTag(null);
        this.setContainedBinding(this.toolbarLayout);
        this.viewFlipper.setTag(null);
        this.setRootTag(root);
        // Built once with this binding as listener and source id 1. onClick ignores the id and
        // reads clickListener on each click.
        this.clickCallback = new OnClickListener(this, 1);
        // Sets the full-bind bit so the first executeBindings attaches clickCallback to the fab.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        if (emptyVehicleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 0x8 alone, the only bit executeBindings checks before setting
            // the fab listener.
            dirtyFlags = 8;
        }
        toolbarLayout.invalidateAll();
        emptyVehicleLayout.invalidateAll();
        requestRebind();
    }

    private boolean onChangeEmptyVehicleLayout(SmartFragmentEmptyVehicleBinding EmptyVehicleLayout, int fieldId) {
        // Only field id 0 marks bit 0x2; any other id returns false and leaves the flags
        // unchanged.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        return true;
    }

    private boolean onChangeToolbarLayout(SmartToolbarLayoutBinding ToolbarLayout, int fieldId) {
        // Same rule as for the empty-vehicle layout, using bit 0x1. Example: toolbar change with
        // id 0 makes hasPendingBindings true, yet the next pass only runs the included bindings.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbarLayout((SmartToolbarLayoutBinding) object, fieldId);
            case 1:
                return onChangeEmptyVehicleLayout((SmartFragmentEmptyVehicleBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner on to both included bindings.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
        emptyVehicleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setListener(@Nullable View.OnClickListener Listener) {
        // The new listener takes effect on the next fab click, because onClick reads this field
        // each time rather than executeBindings copying it.
        this.clickListener = Listener;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Copied to a local so the null check and the call use the same reference; with no
        // listener set, a click does nothing.
        final View.OnClickListener listener = clickListener;
        final boolean listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            listener.onClick(callbackArg_0);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits under the lock means a change made during this pass sets
        // fresh bits for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only a full bind touches the fab; clickCallback never changes, so it needs setting just
        // once per invalidation.
        if ((dirtyFlags & 0x8L) != 0) {
            this.fab.setOnClickListener(clickCallback);
        }
        // Included bindings run on every pass, each applying its own pending changes.
        ViewDataBinding.executeBindingsOn(toolbarLayout);
        ViewDataBinding.executeBindingsOn(emptyVehicleLayout);
    }
}
// flag mapping
//   flag 0 (0x1L): toolbarLayout
//   flag 1 (0x2L): emptyVehicleLayout
//   flag 2 (0x4L): clickListener
//   flag 3 (0x8L): null
// end
