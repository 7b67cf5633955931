/*
 * Data binding for a root ConstraintLayout holding a Chip, driven by a Skill view model.
 * setVariable stores the Skill and marks it dirty. executeBindings then copies the skill's text,
 * checkable state and checked state onto the chip, and picks the text, background and stroke
 * colors from the checked state. Dirty flags, guarded by synchronized(this), record that a rebind
 * is due.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.soldario.R;

import com.google.android.material.chip.Chip;

public class ChipBinding4 extends ChipBinding3 {

    /**
     * Bit 1 marks a changed Skill and bit 2 a full invalidation. The starting value of -1 keeps
     * bindings pending until the first executeBindings clears them.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mboundView0;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public ChipBinding4(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills two slots: index 0 holds the root ConstraintLayout and index 1 holds
        // the chip.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ChipBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Chip) bindings[1]);
        this.chip.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (!(variable instanceof Skill)) {
            return false;
        }
        this.viewModel = (Skill) variable;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        requestRebind();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean checkable;
        int i;
        int chipBackgroundColor;
        int textColor;
        synchronized (this) {
            // The flags are read and cleared together under the lock. A change made during this
            // pass therefore sets new bits and schedules another rebind.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Skill skill = this.viewModel;
        int chipStroke = 0;
        boolean selected = false;
        String text;
        // Either bit causes a rebind. With a null Skill the chip gets null text, is neither
        // checkable nor checked, and still takes the unchecked colors.
        if ((dirtyFlags & 3) != 0) {
            if (skill != null) {
                text = skill.getSkill();
                checkable = skill.isChipCheckable();
                selected = skill.isChecked();
            } else {
                text = null;
                checkable = false;
            }
            if ((dirtyFlags & 3) != 0) {
                if (selected) {
                    dirtyFlags |= 8 | 32;
                    i = 128;
                } else {
                    dirtyFlags |= 4 | 16;
                    i = 64;
                }
                dirtyFlags |= i;
            }
            // A checked skill gets app_color for both stroke and background, with white text. An
            // unchecked skill gets the border color for the stroke, card_button_normal for the
            // background, and black text. For example, setVariable with a checked Skill raises bit
            // 1, so flags & 3 is nonzero and the chip is bound as checked in app_color.
            i = selected ? getColorFromResource(this.chip, R.color.app_color) : getColorFromResource(this.chip, R.color.color_sneighbour_chip_border_color);
            chipBackgroundColor = selected ? getColorFromResource(this.chip, R.color.app_color) : getColorFromResource(this.chip, R.color.card_button_normal);
            textColor = getColorFromResource(this.chip, selected ? R.color.white : R.color.black);
            chipStroke = i;
        } else {
            text = null;
            chipBackgroundColor = 0;
            i = 0;
            checkable = false;
            textColor = 0;
        }
        if ((dirtyFlags & 3) != 0) {
            this.chip.setCheckable(checkable);
            CompoundButtonBindingAdapter.setChecked(this.chip, selected);
            TextBinder.setText(this.chip, text);
            this.chip.setTextColor(textColor);
            this.chip.setChipBackgroundColor(ColorBinder.toColorStateList(chipBackgroundColor));
            this.chip.setChipStrokeColor(ColorBinder.toColorStateList(chipStroke));
        }
    }
}
