/*
 * Data-binding class for a card layout. It maps the view tree into seven slots, the root
 * ConstraintLayout at 0 and six views found by id at 1 to 6, and hands those six to
 * ItemCardBinding. It binds no variables, so executeBindings only clears the dirty flags;
 * invalidateAll marks them dirty and requests a rebind, and hasPendingBindings reports whether one
 * is due.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.soldario.R;

import com.google.android.material.card.MaterialCardView;

public class ItemCardBindingImpl extends ItemCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ItemCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 7 must equal the highest index in sViewsWithIds plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast follows the index set in the static block, e.g. bindings[5] is the
        // ivDeleteVehicleImage view and bindings[6] the txtImagePlaceName text.
        super(bindingComponent, root, 0, (MaterialCardView) bindings[1], (ProgressBar) bindings[4], (AppCompatImageView) bindings[5], (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[2], (AppCompatTextView) bindings[6]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        sIncludes = null;
        // Maps each layout id to its slot in the bindings array; slot 0, the root, is not listed.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 1);
        sViewsWithIds.put(R.id.ivVehicleImagePick, 2);
        sViewsWithIds.put(R.id.ivVehicleImage, 3);
        sViewsWithIds.put(R.id.imageProgressBar, 4);
        sViewsWithIds.put(R.id.ivDeleteVehicleImage, 5);
        sViewsWithIds.put(R.id.txtImagePlaceName, 6);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // mDirtyFlags is read and written only under this object's lock, in executeBindings, hasPendingBindings and invalidateAll.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the constructor's -1.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

}
