/*
 * Base data-binding class for a layout holding one Chip: it keeps the Chip view and the current
 * SelectableItem view model, and leaves setViewModel to a concrete subclass.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;

public abstract class ChipDataBinding2 extends ViewDataBinding {
    @NonNull
    public final Chip chip;


    protected SelectableItem mViewModel;

    protected ChipDataBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , Chip chip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chip = chip;
    }



    public abstract void setViewModel(@Nullable SelectableItem viewModel);

}
