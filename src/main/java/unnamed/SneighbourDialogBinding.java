/*
 * Data binding for a dialog layout whose views are found by id but bound to no variables, so a
 * rebind only clears its dirty state.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.soldario.R;

public class SneighbourDialogBinding extends ViewBindingBase2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private long dirtyFlags;

    static {
        sIncludes = null;
        // Maps four view ids to binding slots 1 to 4; slot 0 is the root, which makes five slots
        // for mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sneighbour_dialog_card_view, 1);
        sViewsWithIds.put(R.id.txtIntroTitle, 2);
        sViewsWithIds.put(R.id.tvsLable, 3);
        sViewsWithIds.put(R.id.txtIntroDescription, 4);
    }

    public SneighbourDialogBinding(
            final DataBindingComponent bindingComponent,
            final View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SneighbourDialogBinding(
            final DataBindingComponent bindingComponent,
            final View root, final Object[] bindings) {
        // Slots are passed in the base constructor's order, not in slot order: the card view, then
        // slots 3, 4 and 2. Reordering the ids above changes which view each field holds.
        super(bindingComponent, root,
                0
                , (ConstraintLayout) bindings[1]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[2]
        );
        // All bits stay set until invalidateAll, at the end of the constructor, resets them to a
        // single bit.
        this.dirtyFlags = -1;

        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        // Only clears the flags, so hasPendingBindings turns false after a rebind.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
