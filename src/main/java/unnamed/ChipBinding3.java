/*
 * Abstract data-binding holder that exposes one Chip view, assigned once in the constructor, plus
 * a protected Skill view-model field for subclasses to bind.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;

public abstract class ChipBinding3 extends ViewDataBinding {

  protected Skill viewModel;

  public final Chip chip;

  protected ChipBinding3(Object _bindingComponent, View _root, int _localFieldCount, Chip chip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chip = chip;
  }
}
