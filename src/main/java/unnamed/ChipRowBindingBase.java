/*
 * Holds a data binding's Chip view and a protected RideModel field; unlike ChipCardBinding, it
 * declares no setter or getter for that model.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;

public abstract class ChipRowBindingBase extends ViewDataBinding {
	public final Chip chip;
	protected RideModel viewModel;

	protected ChipRowBindingBase(Object _bindingComponent, View _root, int _localFieldCount, Chip chip) {
		super(_bindingComponent, _root, _localFieldCount);
		this.chip = chip;
	}
}
