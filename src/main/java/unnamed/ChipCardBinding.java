/*
 * Declares a data binding for a layout with one Chip and a nullable RideModel variable; subclasses
 * implement setViewModel, and getViewModel returns whatever sits in the protected field.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;

public abstract class ChipCardBinding extends ViewDataBinding {
	public final Chip chip;
	protected RideModel viewModel;

	protected ChipCardBinding(Object _bindingComponent, View _root, int _localFieldCount, Chip chip) {
		super(_bindingComponent, _root, _localFieldCount);
		this.chip = chip;
	}

	public abstract void setViewModel(@androidx.annotation.Nullable RideModel viewModel);

	@androidx.annotation.Nullable
	public RideModel getViewModel() {
		return viewModel;
	}
}
