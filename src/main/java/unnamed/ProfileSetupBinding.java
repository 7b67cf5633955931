/*
 * Data binding for a profile setup screen built from a 14-slot view array: the static block says
 * which slots hold three included edit-text bindings and which hold views found by id, and the
 * private constructor casts each slot into the superclass fields. The binding has no expressions
 * of its own; it tracks changes to its three observed included bindings as bits 1, 2 and 4 of
 * mDirtyFlags, and invalidateAll sets bit 8. executeBindings clears the flags and then runs each
 * included binding, and hasPendingBindings, invalidateAll and setLifecycleOwner pass through to
 * the same three includes. All reads and writes of mDirtyFlags are synchronized on this.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.soldario.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public class ProfileSetupBinding extends ViewDataBindingBase {
    /**
     * Slot 1, the inner ConstraintLayout, includes the same edit-text layout three times, placed
     * in slots 3, 4 and 5.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps view ids to their slots in the bindings array; slots 0, 1 and 3 to 5 are absent because
     * they are the tagged layouts and the includes.
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final ConstraintLayout mboundView0;
    private final ConstraintLayout mboundView1;

    static {
        // 14 is the slot count 0 to 13 and must match the count given to mapBindings and the
        // highest index the constructor reads.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(14);
        INCLUDES = includedLayouts;
        includedLayouts.setIncludes(1, new String[]{"soldario_material_edit_text", "soldario_material_edit_text", "soldario_material_edit_text"}, new int[]{3, 4, 5}, new int[]{R.layout.soldario_material_edit_text, R.layout.soldario_material_edit_text, R.layout.soldario_material_edit_text});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.registrationProgressBar, 2);
        sparseIntArray.put(R.id.txtAddImage, 6);
        sparseIntArray.put(R.id.cardView, 7);
        sparseIntArray.put(R.id.profileImageView, 8);
        sparseIntArray.put(R.id.txtAddImageIcon, 9);
        sparseIntArray.put(R.id.ivVehicleImage, 10);
        sparseIntArray.put(R.id.imageProgressBar, 11);
        sparseIntArray.put(R.id.genderSegmentedBg, 12);
        sparseIntArray.put(R.id.submitBtn, 13);
    }

    public ProfileSetupBinding(
            DataBindingComponent dataBindingComponent,
            View
                    view
    ) {
        // mapBindings walks the view tree and returns an array indexed by the slot numbers set up
        // in the static block.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 14, INCLUDES, sViewsWithIds));
    }

    private boolean onChangeFirstInclude(MaterialEditTextBinding includedBinding, int fieldId) {
        // Only fieldId 0 marks the binding dirty; any other id returns false, so the change does
        // not schedule a rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 1 records a change reported through local field slot 0.
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeState(MaterialEditTextBinding includedBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 4 records a change reported through local field slot 2.
            this.mDirtyFlags |= 4L;
        }
        return true;
    }

    private boolean onChangeData(MaterialEditTextBinding includedBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 2 records a change reported through local field slot 1.
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by the local observed slot, for example localFieldId 1 goes to onChangeData and
        // sets bit 2; unknown slots return false.
        switch (localFieldId) {
            case 0:
                return onChangeFirstInclude((MaterialEditTextBinding) object, fieldId);
            case 1:
                return onChangeData((MaterialEditTextBinding) object, fieldId);
            case 2:
                return onChangeState((MaterialEditTextBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on to each included binding so that data observed inside them uses the same
        // lifecycle owner as this binding.
        this.headerLayout.setLifecycleOwner(lifecycleOwner);
        this.secondaryLayout.setLifecycleOwner(lifecycleOwner);
        this.thirdLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the includes run, so a change reported while they execute
            // sets its bit again and stays pending instead of being erased.
            this.mDirtyFlags = 0L;
        }
        // Running bindings here only means running the three included bindings.
        ViewDataBinding.executeBindingsOn(this.headerLayout);
        ViewDataBinding.executeBindingsOn(this.secondaryLayout);
        ViewDataBinding.executeBindingsOn(this.thirdLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work in this binding's own flags or in any of the three includes counts; the
            // first hit returns true.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.headerLayout.hasPendingBindings()) {
            return true;
        }
        if (this.secondaryLayout.hasPendingBindings()) {
            return true;
        }
        if (this.thirdLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, leaving only bit 8, the bit above the three include
            // bits, to mark a full rebind.
            this.mDirtyFlags = 8L;
        }
        this.headerLayout.invalidateAll();
        this.secondaryLayout.invalidateAll();
        this.thirdLayout.invalidateAll();
        // Schedules executeBindings so the invalidated includes are bound again.
        requestRebind();
    }

    private ProfileSetupBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // 3 is the number of local observed fields, matching the three change handlers; every
        // other argument is cast from the slot set in the static block, for example slot 7 is the
        // card view and slots 3 to 5 are the edit-text includes.
        super(dataBindingComponent, view, 3, (MaterialCardView) bindings[7], (MaterialEditTextBinding) bindings[3], (LinearLayout) bindings[12], (ProgressBar) bindings[11], (AppCompatImageView) bindings[10], (MaterialEditTextBinding) bindings[4], (AppCompatImageView) bindings[8], (MaterialEditTextBinding) bindings[5], (View) bindings[2], (MaterialButton) bindings[13], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[9]);
        // All bits set marks everything dirty while the constructor runs; invalidateAll at the end
        // replaces this with 8.
        this.mDirtyFlags = -1L;
        // Registers each include as a child of this binding so it is bound together with its
        // parent.
        setContainedBinding(this.headerLayout);
        setContainedBinding(this.secondaryLayout);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        // Clears the tag that mapBindings used to find this layout.
        constraintLayout.setTag(null);
        ConstraintLayout constraintLayout2 = (ConstraintLayout) bindings[1];
        this.mboundView1 = constraintLayout2;
        constraintLayout2.setTag(null);
        setContainedBinding(this.thirdLayout);
        setRootTag(view);
        // Runs last because it touches the includes and requests a rebind, which needs every field
        // above to be assigned.
        invalidateAll();
    }
}
