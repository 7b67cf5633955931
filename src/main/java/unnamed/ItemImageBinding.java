/*
 * Holds an item layout's image view and text label as public fields and keeps the bound item in a
 * protected field for the concrete binding to use.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding for an image item with a label, driven by PaymentSummaryItem.
 */
public abstract class ItemImageBinding extends ViewDataBinding {
  public final AppCompatImageView image;

  public final AppCompatTextView label;

  /**
   * Stays null until a view model is given; subclasses reach it directly.
   */
  protected PaymentSummaryItem viewModel;

  protected ItemImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView image, AppCompatTextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.label = label;
  }

  public abstract void setViewModel(PaymentSummaryItem viewModel);
}
