/*
 * Binds a give-help screen rooted in a RelativeLayout with eleven child views found by id: a
 * toolbar, texts, a scroll view, two RecyclerViews, a note field and a done button. The
 * constructor passes these views to the base class and marks the binding dirty. No variables are
 * bound, so executeBindings only clears the flag that hasPendingBindings checks.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.soldario.R;

public class NeighbourGiveHelpBinding extends NeighbourGiveHelpBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id is mapped to a slot from 1 to 11 in the bindings array; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.neighbour_givehelp_toolbar_master, 1);
        sViewsWithIds.put(R.id.s_text, 2);
        sViewsWithIds.put(R.id.neighbour_text, 3);
        sViewsWithIds.put(R.id.neighbour_scroll_view, 4);
        sViewsWithIds.put(R.id.tv_give_help_title, 5);
        sViewsWithIds.put(R.id.tv_give_help_description, 6);
        sViewsWithIds.put(R.id.rvSelectedGiveHelpItem, 7);
        sViewsWithIds.put(R.id.rvGiveHelpItem, 8);
        sViewsWithIds.put(R.id.tv_give_help_note_title, 9);
        sViewsWithIds.put(R.id.edt_give_help_note, 10);
        sViewsWithIds.put(R.id.btn_done, 11);
    }

    // views
    @NonNull
    private final RelativeLayout mRoot;

    public NeighbourGiveHelpBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 12 covers the root plus the eleven id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private NeighbourGiveHelpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor's parameter order differs from the slot order; for example, the
        // button comes from slot 11 and the toolbar from slot 1. Any edit to the id table must
        // keep each slot matched to its parameter and cast.
        super(bindingComponent, root, 0
                , (AppCompatButton) bindings[11]
                , (AppCompatEditText) bindings[10]
                , (Toolbar) bindings[1]
                , (NestedScrollView) bindings[4]
                , (AppCompatTextView) bindings[3]
                , (RecyclerView) bindings[8]
                , (RecyclerView) bindings[7]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[9]
                , (AppCompatTextView) bindings[5]
        );
        this.mRoot = (RelativeLayout) bindings[0];
        // Clears the root's tag after mapping.
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Starts at -1 so the binding reports pending work until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so field changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the flag to 1 makes hasPendingBindings return true until executeBindings
                // runs.
                mDirtyFlags = 1;
        }
        requestRebind();
    }

}
