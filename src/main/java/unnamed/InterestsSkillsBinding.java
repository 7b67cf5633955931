/*
 * Data binding for a CardView holding a title, edit button, empty text and list for each of
 * interests, activities and skills. It has no variables, so it only maps the views into superclass
 * fields. executeBindings has nothing to bind and just clears the dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.soldario.R;

public class InterestsSkillsBinding extends SessionDetailBinding {

    private long mDirtyFlags = -1L;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0, the CardView, has no entry
     * here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.interestTitle, 1);
        sViewsWithIds.put(R.id.editInterest, 2);
        sViewsWithIds.put(R.id.interestEmpty, 3);
        sViewsWithIds.put(R.id.interestRecycleView, 4);
        sViewsWithIds.put(R.id.activitiesTitle, 5);
        sViewsWithIds.put(R.id.editActivities, 6);
        sViewsWithIds.put(R.id.activitiesEmpty, 7);
        sViewsWithIds.put(R.id.activitieRecycleView, 8);
        sViewsWithIds.put(R.id.skillTitle, 9);
        sViewsWithIds.put(R.id.editSkill, 10);
        sViewsWithIds.put(R.id.skillEmpty, 11);
        sViewsWithIds.put(R.id.skillRecycleView, 12);
    }

    public InterestsSkillsBinding(DataBindingComponent bindingComponent, View root) {
        // Uses thirteen slots: the twelve ids above plus the CardView at index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private InterestsSkillsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in its own parameter order, not in slot order. Each cast
        // must therefore pair the right slot with the right parameter; for example, slot 8 is
        // activitieRecycleView and goes first.
        super(bindingComponent, root, 0, (RecyclerView) bindings[8], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[3], (RecyclerView) bindings[4], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[11], (CardView) bindings[0], (RecyclerView) bindings[12], (AppCompatTextView) bindings[9]);
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // There is only one dirty bit. Both the initial -1 and this value keep
            // hasPendingBindings true until executeBindings runs.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
