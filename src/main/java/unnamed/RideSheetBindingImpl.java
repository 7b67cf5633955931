/*
 * Switches a layout between its RecyclerView and an empty LinearLayout based on the isEmpty
 * variable. Dirty bits are read and cleared under a lock in executeBindings. invalidateAll sets
 * bit 2 and requests a rebind, so the first pass after construction applies both visibilities.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class RideSheetBindingImpl
        extends RideSheetBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS_WITH_IDS = null;
    /**
     * -1 marks every bit dirty, but invalidateAll in the constructor narrows it to 2 straight
     * away.
     */
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    private final LinearLayout emptyLayout;

    public RideSheetBindingImpl(DataBindingComponent component, View view) {
        // mapBindings collects 3 views: index 0 is the root ConstraintLayout, 1 the empty layout
        // and 2 the RecyclerView handed to the superclass.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, INCLUDES, VIEWS_WITH_IDS));
    }

    private RideSheetBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (RecyclerView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyLayout = (LinearLayout) bindings[1];
        this.emptyLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean empty = this.isEmpty;
        int emptyVisibility = 0;
        // Mask 3 covers bit 1 (isEmpty changed) and bit 2 (all dirty). Bits 4, 8, 16 and 32 are
        // OR-ed in to record which branch was taken.
        long changed = flags & 3L;
        int listVisibility;
        if (changed != 0L) {
            // safeUnbox turns a null isEmpty into false, so an unset variable shows the list and
            // hides the empty layout. With isEmpty true the list is GONE and the empty layout
            // keeps 0, which is VISIBLE.
            boolean emptyValue = ViewDataBinding.safeUnbox(empty);
            if (changed != 0L) {
                long withState;
                long extra;
                if (emptyValue) {
                    withState = flags | 8L;
                    extra = 32L;
                } else {
                    withState = flags | 4L;
                    extra = 16L;
                }
                flags = withState | extra;
            }
            // the list and the empty layout are shown alternately
            listVisibility = emptyValue ? View.GONE : View.VISIBLE;
            if (!emptyValue) {
                emptyVisibility = View.GONE;
            }
        } else {
            // With neither bit set, no view is touched, so this value is not applied.
            listVisibility = 0;
        }
        if ((flags & 3L) != 0L) {
            this.emptyLayout.setVisibility(emptyVisibility);
            this.recyclerView.setVisibility(listVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the all-dirty bit. Assigning it replaces any pending bits, which a full rebind
            // covers anyway.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }
}
