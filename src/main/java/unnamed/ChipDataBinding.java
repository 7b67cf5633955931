/*
 * Binds a Skill view model onto one Chip inside a ConstraintLayout, setting its text, checkable
 * state and checked state. Pending work is kept in the dirtyFlags bit mask, guarded by
 * synchronized(this): setViewModel sets bit 0x1 and invalidateAll sets bit 0x2, and both request a
 * rebind. executeBindings then takes and clears the mask under the lock and updates the chip.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;

public class ChipDataBinding extends ChipCardBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewsWithIds = null;


    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;


    public ChipDataBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 2 views from root; index 0 is the root ConstraintLayout and index 1
        // is the Chip, and the private constructor casts them in that order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds));
    }

    private ChipDataBinding(DataBindingComponent bindingComponent,
                            View root, Object[] bindings) {

        super(bindingComponent, root, 0
                , (Chip) bindings[1]
        );
        // Both view tags are reset to null, the root is tagged with this binding, and
        // invalidateAll schedules the first full bind.
        this.chip.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 drops a pending 0x1, which does no harm, because executeBindings tests
            // 0x3, which covers both bits.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(final int index, final Object reference, final int fieldId){
        // The local field count is 0, so nothing is observed and a field change never triggers a
        // rebind.
        return false;
    }

    @Override
    public void setViewModel(Skill skill) {
        this.viewModel = skill;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelSkill = null;
        boolean viewModelChipCheckable = false;
        Skill viewModel = this.viewModel;
        boolean viewModelChecked = false;


        // With a null view model the locals keep their defaults, so the chip gets null text and is
        // set neither checkable nor checked.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.skill
                    viewModelSkill = viewModel.getSkill();
                    // read viewModel.isChipCheckable
                    viewModelChipCheckable = viewModel.isChipCheckable();
                    // read viewModel.isChecked
                    viewModelChecked = viewModel.isChecked();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.chip, viewModelSkill);
            this.chip.setCheckable(viewModelChipCheckable);
            CompoundButtonBindingAdapter.setChecked(this.chip, viewModelChecked);
        }
    }
}
