/*
 * Binds four Boolean values onto a card's two checkboxes and two switches. Each setter stores its
 * value, sets its own dirty bit under the object lock, notifies observers and requests a rebind.
 * executeBindings later snapshots and clears the bits and pushes only the values whose bit, or the
 * full-invalidation bit 0x10, is set. The constructor resolves the seven views from the root, then
 * forces a full pass through invalidateAll.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.soldario.R;

public class ChatStatusBinding extends SettingsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Indices 5 and 6 are views found by id that executeBindings never touches; with slots 0 to 4
     * they fill the seven slots mapBindings resolves.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits are 0x1 checkboxOneValue, 0x2 checkboxTwoValue, 0x4 switchTwoValue, 0x8 switchOneValue
     * and 0x10 everything; -1 starts with every bit set until invalidateAll narrows it to 0x10.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.job_looking_status_textview, 5);
        sViewsWithIds.put(R.id.profile_show_note_textview, 6);
    }

    public ChatStatusBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ChatStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CardView) bindings[0]
                , (AppCompatCheckBox) bindings[3]
                , (AppCompatCheckBox) bindings[2]
                , (AppCompatTextView) bindings[5]
                , (SwitchCompat) bindings[1]
                , (AppCompatTextView) bindings[6]
                , (SwitchCompat) bindings[4]
        );
        // Clears the tags on the five bound views once mapBindings has located them.
        this.cardView.setTag(null);
        this.checkBoxOne.setTag(null);
        this.checkBoxTwo.setTag(null);
        this.switchOne.setTag(null);
        this.switchTwo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setCheckboxOneValue(Boolean checkboxOneValue) {
        this.checkboxOneValue = checkboxOneValue;
        // Locked because executeBindings reads and clears the same field under the same lock.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this value's property id; requestRebind then schedules
        // executeBindings instead of updating the views here.
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public void setCheckboxTwoValue(Boolean checkboxTwoValue) {
        this.checkboxTwoValue = checkboxTwoValue;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public void setSwitchOneValue(Boolean switchOneValue) {
        this.switchOneValue = switchOneValue;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setSwitchTwoValue(Boolean switchTwoValue) {
        this.switchTwoValue = switchTwoValue;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen together, so a setter called during the pass sets a fresh bit
        // and gets another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean checkboxOneValue = this.checkboxOneValue;
        java.lang.Boolean switchOneValue = this.switchOneValue;
        java.lang.Boolean switchTwoValue = this.switchTwoValue;
        java.lang.Boolean checkboxTwoValue = this.checkboxTwoValue;

        boolean checkboxOneValueBoolean = false;
        boolean switchOneValueBoolean = false;
        boolean switchTwoValueBoolean = false;
        boolean checkboxTwoValueBoolean = false;

        // Each mask pairs one value's bit with 0x10: after setSwitchOneValue only 0x8 is set, so
        // only the 0x18 blocks run, while after invalidateAll all four masks match; safeUnbox
        // turns a null Boolean into false.
        if ((dirtyFlags & 0x11L) != 0) {
            checkboxOneValueBoolean = ViewDataBinding.safeUnbox(checkboxOneValue);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            checkboxTwoValueBoolean = ViewDataBinding.safeUnbox(checkboxTwoValue);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            switchTwoValueBoolean = ViewDataBinding.safeUnbox(switchTwoValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            switchOneValueBoolean = ViewDataBinding.safeUnbox(switchOneValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBoxOne, switchOneValueBoolean);
        }
        // checkboxOneValue drives the enabled state of checkBoxOne, checkBoxTwo and switchTwo, and
        // the checked state of switchOne.
        if ((dirtyFlags & 0x11L) != 0) {
            this.checkBoxOne.setEnabled(checkboxOneValueBoolean);
            this.checkBoxTwo.setEnabled(checkboxOneValueBoolean);
            CompoundButtonBindingAdapter.setChecked(this.switchOne, checkboxOneValueBoolean);
            this.switchTwo.setEnabled(checkboxOneValueBoolean);

        }
        if ((dirtyFlags & 0x14L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBoxTwo, switchTwoValueBoolean);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.switchTwo, checkboxTwoValueBoolean);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including between a setter and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since 0x10 alone already makes every mask in
            // executeBindings match.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
}
