/*
 * Binds a form screen layout. mapBindings collects seven views from the root into slots, and the
 * constructor hands them to AppBarButtonBinding. Action-button clicks go through an
 * OnClickListener bridge back to onClick, which forwards them to the click handler set at that
 * moment. A long of dirty bits, read and cleared under the instance lock, records pending work.
 * Bit 1 marks a change in field 0 of the view-state binding, bit 2 a new click handler, and bit 4,
 * set by invalidateAll, is the bit executeBindings acts on. Each rebind also runs the included
 * view-state binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.soldario.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

public class FormScreenBinding extends AppBarButtonBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts INCLUDE_LAYOUTS;
    private static final SparseIntArray VIEW_IDS;

    static {
        // Sized for the seven slots of the bindings array. The view in slot 1 includes the toolbar
        // layout, whose binding is placed in slot 4.
        INCLUDE_LAYOUTS = new ViewDataBinding.IncludedLayouts(7);
        INCLUDE_LAYOUTS.setIncludes(1, new String[]{"smart_toolbar_layout"}, new int[]{4}, new int[]{R.layout.smart_toolbar_layout});
        VIEW_IDS = new SparseIntArray();
        // Views found by id rather than by binding tag go to slots 3, 5 and 6.
        VIEW_IDS.put(R.id.progressBar, 3);
        VIEW_IDS.put(R.id.fakeShadowView, 5);
        VIEW_IDS.put(R.id.formBg, 6);
    }

    private final CoordinatorLayout rootLayout;
    private final View.OnClickListener clickListener;
    private long dirtyFlags;

    public FormScreenBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDE_LAYOUTS, VIEW_IDS));
    }

    private FormScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast by position: 1 app bar, 2 action button, 5 shadow view, 6 form
        // background, 3 progress bar, 4 the included view-state binding; slot 0 is the root layout
        // taken below.
        super(bindingComponent, root, 1, (AppBarLayout) bindings[1], (MaterialButton) bindings[2], (View) bindings[5], (LinearLayout) bindings[6], (View) bindings[3], (ViewStateHolder) bindings[4]);
        // Every bit is set until invalidateAll at the end of the constructor replaces the value
        // with 4.
        this.dirtyFlags = -1L;
        this.appBar.setTag(null);
        this.actionButton.setTag(null);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.viewState);
        setRootTag(root);
        // The bridge reports id 1 back to onClick, which ignores the index because only one view
        // uses it.
        this.clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    private boolean onChangeViewModel(ViewStateHolder holder, int fieldId) {
        // Only field id 0 of the view-state binding marks this binding dirty; other fields are
        // reported as unhandled.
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
        this.viewState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setClickHandler(View.OnClickListener clickHandler) {
        // onClick reads this field at click time, so a new handler takes effect on the next click
        // without rebinding the button.
        this.mClickHandler = clickHandler;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public final void onClick(int index, View view) {
        View.OnClickListener callback = this.mClickHandler;
        // With no handler set, the click is dropped silently.
        boolean isClickHandlerSet = (callback != null ? 1 : 0) != 0;
        if (isClickHandlerSet) {
            callback.onClick(view);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are snapshotted and cleared under the lock, so a change made while bindings
        // run sets new bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The bridge listener is attached only when bit 4 is set, which invalidateAll guarantees
        // for the first binding pass.
        if ((dirtyFlags & 4L) != 0) {
            this.actionButton.setOnClickListener(this.clickListener);
        }
        executeBindingsOn(this.viewState);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work here or in the included binding both count.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.viewState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assignment replaces any pending bits with 4 rather than adding to them.
            this.dirtyFlags = 4L;
        }
        this.viewState.invalidateAll();
        requestRebind();
    }
}
