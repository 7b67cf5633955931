/*
 * Binds a neighbour-skills screen whose root is a RelativeLayout, and binds no variables. The
 * constructor maps the inflated view tree into ten slots, passes slots 1 to 9 to
 * ListScreenBinding4 as typed views, and keeps slot 0 as the root. The dirty flag only records
 * whether the first rebind is still pending.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.soldario.R;

public class NeighbourSkillsBinding extends ListScreenBinding4 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array, and each slot must match the cast at that
     * index in the private constructor: activitiesRecyclerView goes to slot 8, which is cast to
     * RecyclerView.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.progressBarLayout, 1);
        sViewsWithIds.put(R.id.neighbour_skills_toolbar_master, 2);
        sViewsWithIds.put(R.id.s_text, 3);
        sViewsWithIds.put(R.id.neighbour_text, 4);
        sViewsWithIds.put(R.id.chooseActivityHeader, 5);
        sViewsWithIds.put(R.id.tvChooseEditActivities, 6);
        sViewsWithIds.put(R.id.neighbour_scroll_view, 7);
        sViewsWithIds.put(R.id.activitiesRecyclerView, 8);
        sViewsWithIds.put(R.id.btn_find_interest_people, 9);
    }

    private final RelativeLayout mRoot;

    

    public NeighbourSkillsBinding(DataBindingComponent root, View view) {
        // The count of 10 covers the root at slot 0 plus the nine id-mapped views in slots 1 to 9.
        this(root, view, mapBindings(root, view, 10, sIncludes, sViewsWithIds));
    }
    private NeighbourSkillsBinding(DataBindingComponent root, View view, Object[] bindings) {
        super(root, view, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // Slot 0 always holds the root view of the mapped tree, so it is kept apart from the typed
        // views given to the superclass.
        this.mRoot = (android.widget.RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(view);
        // Requests the first rebind so that executeBindings runs once after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used. It replaces the all-ones starting value, so
                // hasPendingBindings stays true until executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, no change is ever reported as needing a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to push into the views, so clearing the flags only marks the
            // pending rebind as done.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
