/*
 * Data-binding base that keeps a layout's Chip as a public field while ViewDataBinding receives
 * the component, root and field count.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;

public abstract class ChipBinding2 extends ViewDataBinding {
  public final Chip chip;

  protected ChipBinding2(Object bindingComponent, View root, int localFieldCount, Chip chip) {
    super(bindingComponent, root, localFieldCount);
    this.chip = chip;
  }
}
