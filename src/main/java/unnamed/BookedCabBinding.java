/*
 * Turns a label and an enabled flag into one formatted message on messageText. setLabel and
 * setEnabledFlag store their value, set dirty bit 0x1 or 0x2 in mDirtyFlags under the object's
 * lock, and request a rebind; invalidateAll uses bit 0x4. executeBindings later copies and clears
 * those bits, then builds the string only when one of the three is set. The other views are looked
 * up and passed to the superclass, but never written here.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.soldario.R;

public class BookedCabBinding extends ConfirmationDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Indices 0 and 1 are not in this map; those two views are the ones whose tags the constructor
     * clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.clParent, 2);
        sViewsWithIds.put(R.id.fareUpdateMsg, 3);
        sViewsWithIds.put(R.id.btnSettleUp, 4);
        sViewsWithIds.put(R.id.btnEndRide, 5);
    }

    public BookedCabBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, one more than the highest index used (5).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BookedCabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the superclass that no fields are observed, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.contentLayout.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills messageText even if neither
        // setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone is enough, since every block in
                // executeBindings tests against 0x7.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the all-ones value the field starts
            // with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLabel(@Nullable java.lang.String Label) {
        this.label = Label;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setEnabledFlag(@Nullable java.lang.Boolean EnabledFlag) {
        this.enabledFlag = EnabledFlag;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String label = this.label;
        java.lang.Boolean enabledFlag = this.enabledFlag;
        boolean enabledFlagAndroidxDatabindingViewDataBindingSafeUnboxEnabledFlag = false;
        java.lang.String youCabCabLabel = null;
        java.lang.String labelYouCabLabel = null;

        // safeUnbox turns a null enabledFlag into false. The result then sets bit 0x10 (format
        // with "You") or bit 0x8 (format with label), so only one string lookup runs.
        if ((dirtyFlags & 0x7L) != 0) {


            // read androidx.databinding.ViewDataBinding.safeUnbox(enabledFlag)
            enabledFlagAndroidxDatabindingViewDataBindingSafeUnboxEnabledFlag = androidx.databinding.ViewDataBinding.safeUnbox(enabledFlag);
            if((dirtyFlags & 0x7L) != 0) {
                if(enabledFlagAndroidxDatabindingViewDataBindingSafeUnboxEnabledFlag) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

                // read @string/bookedCabString with label
                labelYouCabLabel = messageText.getResources().getString(R.string.bookedCabString, label);
        }
        // Example: with enabledFlag true the text is bookedCabString formatted with "You"; with
        // false or null it is formatted with label, even when label is null.
        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x10L) != 0) {


                    // read @string/bookedCabString with "You"
                    youCabCabLabel = messageText.getResources().getString(R.string.bookedCabString, "You");
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(enabledFlag) ? "You" : label
            labelYouCabLabel = ((enabledFlagAndroidxDatabindingViewDataBindingSafeUnboxEnabledFlag) ? (youCabCabLabel) : (labelYouCabLabel));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs whenever any of the three input bits was set, so a label change is still
            // applied while the "You" branch wins.
            TextViewBindingAdapter.setText(this.messageText, labelYouCabLabel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
