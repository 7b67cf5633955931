/*
 * Data binding for a signup screen. It includes the same material edit-text layout twice, as
 * header and footer inputs, next to image, text, terms, privacy and verify views. Work the
 * framework routes to this binding is passed on to both includes: the lifecycle owner, the binding
 * pass, the pending check and invalidation. Changes on its two observed local fields only set
 * dirty bits. Field 0 sets bit 1, field 1 sets bit 2 and invalidateAll sets bit 4, and
 * executeBindings clears them all.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import co.soldario.R;

public class SignupBinding extends BaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        // Fourteen slots in all; inside the view at slot 1, the two includes fill slots 3 and 4,
        // both inflated from the same layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, new String[]{"soldario_material_edit_text", "soldario_material_edit_text"}, new int[]{3, 4}, new int[]{R.layout.soldario_material_edit_text, R.layout.soldario_material_edit_text});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loadingLayout, 2);
        sViewsWithIds.put(R.id.topImageView, 5);
        sViewsWithIds.put(R.id.imgNext, 6);
        sViewsWithIds.put(R.id.bottomContainerLayout, 7);
        sViewsWithIds.put(R.id.combinedTextView, 8);
        sViewsWithIds.put(R.id.listDetailMessage, 9);
        sViewsWithIds.put(R.id.layoutTermsPrivacy, 10);
        sViewsWithIds.put(R.id.txt_terms_use, 11);
        sViewsWithIds.put(R.id.txt_privacy, 12);
        sViewsWithIds.put(R.id.verifyButton, 13);
    }

    public SignupBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, sIncludes, sViewsWithIds));
    }

    /**
     * Reports a handled change only for field id 0, marking bit 2; any other id returns false, so
     * the framework treats it as unhandled.
     */
    private boolean onChangeNameInput(MaterialEditTextBinding include, int field) {
        if (field == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeEmailInput(MaterialEditTextBinding include, int field) {
        if (field == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Local field 0 goes to the email handler and 1 to the name handler; any other id is not
     * observed and returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeEmailInput((MaterialEditTextBinding) object, fieldId);
            case 1:
                return onChangeNameInput((MaterialEditTextBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both includes get the same owner, so LiveData inside them follows this screen's
        // lifecycle.
        headerInclude.setLifecycleOwner(lifecycleOwner);
        footerInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the pending bindings of both includes in the same pass, so one pass of this binding
        // also brings them up to date.
        ViewDataBinding.executeBindingsOn(headerInclude);
        ViewDataBinding.executeBindingsOn(footerInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The screen counts as pending if either include still has work, even when this binding's
        // own flags are 0.
        if (headerInclude.hasPendingBindings()) {
            return true;
        }
        if (footerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        // Invalidating the includes too makes the next pass rebind their views as well as this
        // one's.
        headerInclude.invalidateAll();
        footerInclude.invalidateAll();
        requestRebind();
    }

    private SignupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 2 matches the two ids handled in onFieldChange; the include bindings sit
        // at slots 3 and 4, and the other views follow sViewsWithIds.
        super(bindingComponent, root, 2, (ConstraintLayout) bindings[7], (AppCompatTextView) bindings[8], (MaterialEditTextBinding) bindings[3], (AppCompatImageView) bindings[6], (LinearLayout) bindings[10], (AppCompatTextView) bindings[9], (View) bindings[2], (ConstraintLayout) bindings[1], (MaterialEditTextBinding) bindings[4], (AppCompatImageView) bindings[5], (TextView) bindings[12], (TextView) bindings[11], (MaterialButton) bindings[13]);
        // Marks the include as contained by this binding, so a rebind request from it is routed up
        // to this one.
        setContainedBinding(this.headerInclude);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingLayout.setTag(null);
        setContainedBinding(this.footerInclude);
        setRootTag(root);
        invalidateAll();
    }
}
