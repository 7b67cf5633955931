/*
 * Concrete data binding for an invite screen whose layout has no bound variables, only views to
 * expose. The static table maps view ids to slots in the array that ViewDataBinding.mapBindings
 * fills from the root view. The private constructor casts those slots to the typed views the
 * parent expects, with slot 0 as the root ConstraintLayout. A dirty flag tracks pending work:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reports it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.soldario.R;

public class InviteFragmentBinding extends InviteLayoutBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, so the binding counts as pending even before invalidateAll first runs. Any
     * nonzero value means work is pending.
     */
    private long dirtyFlags = -1;
    private final ConstraintLayout rootLayout;

    static {
        viewsWithIds.put(R.id.bubble_progress_bar, 1);
        viewsWithIds.put(R.id.travel_bubble_imgView, 2);
        viewsWithIds.put(R.id.soldario_title, 3);
        viewsWithIds.put(R.id.travel_bubble_description, 4);
        viewsWithIds.put(R.id.action_buttons, 5);
        viewsWithIds.put(R.id.inviteNeighbours, 6);
        viewsWithIds.put(R.id.inviteColleagues, 7);
        viewsWithIds.put(R.id.btn_insta_story, 8);
        viewsWithIds.put(R.id.tips_description, 9);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    public InviteFragmentBinding(DataBindingComponent component, View root) {
        // Ten slots: the root at 0, plus the nine ids registered above at 1 to 9.
        this(component, root, ViewDataBinding.mapBindings(component, root, 10, includes, viewsWithIds));
    }

    private InviteFragmentBinding(DataBindingComponent component, View root, Object[] objects) {
        super(component, root, 0, (LinearLayout) objects[5], (AppCompatImageView) objects[8], (View) objects[1], (AppCompatButton) objects[7], (AppCompatButton) objects[6], (AppCompatTextView) objects[3], (AppCompatTextView) objects[9], (AppCompatTextView) objects[4], (AppCompatImageView) objects[2]);
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
