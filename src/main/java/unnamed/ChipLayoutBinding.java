/*
 * Binds an Interest view model to a chip inside a constraint layout. Setting the view model or
 * invalidating sets bits in dirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits under the lock, reads the text, checked and checkable state from the model,
 * and pushes them to the chip.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;

public class ChipLayoutBinding extends ChipLayoutBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = null;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // data
    private long dirtyFlags = -1;

    public ChipLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Two views are mapped: index 0 is the root layout and index 1 is the chip, as the private
        // constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, INCLUDES, VIEWS_WITH_IDS));
    }

    private ChipLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0 /* _bindingComponent, _root, _localFieldCount */
                , (Chip) bindings[1] /* chip */);
        // Clears the tags on the bound views. setRootTag then tags the root, and invalidateAll
        // schedules the first bind.
        this.chip.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the local field count is 0, so no field change
        // triggers a rebind.
        return false;
    }

    @Override
    public void setViewModel(@Nullable Interest viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 marks the view model as changed, and bit 0x2 is set by invalidateAll.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelInterest = null;
        boolean viewModelChipChecked = false;
        boolean viewModelChipIsCheckable = false;
        Interest viewModel = this.viewModel;

        // Mask 0x3 covers both bits. Right after construction dirtyFlags is 0x2, so the first pass
        // binds with a null view model: null text, unchecked, not checkable.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel.chipChecked
                viewModelChipChecked = viewModel.isChecked();
                // read viewModel.chipIsCheckable
                viewModelChipIsCheckable = viewModel.isChipCheckable();
                // read viewModel.interest
                viewModelInterest = viewModel.getInterest();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.chip, viewModelInterest);
            CompoundButtonBindingAdapter.setChecked(this.chip, viewModelChipChecked);
            this.chip.setCheckable(viewModelChipIsCheckable);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending 0x1 bit is replaced. 0x2 alone still
            // passes the 0x3 mask, so the next bind reads every value.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
