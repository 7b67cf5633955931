/*
 * Data-binding base for a row that shows an image and a text inside a constraint layout. It keeps
 * final references to those three views. It declares abstract setters for three variables, a
 * StateModel, a UpiChooserListener and a UpiApp, with protected fields to hold them; concrete
 * subclasses implement the setters.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ContentLayoutBinding2 extends ViewDataBinding {
  protected StateModel mState;

  protected UpiChooserListener mRowModel;

  protected UpiApp mViewModel;

  public final ConstraintLayout root;

  public final AppCompatImageView imageView;

  public final AppCompatTextView textView;

  protected ContentLayoutBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, AppCompatImageView imageView, AppCompatTextView textView) {
    super( _bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.imageView = imageView;
    this.textView = textView;
  }

  public abstract void setState(StateModel state);

  public abstract void setRowModel(UpiChooserListener rowModel);

  public abstract void setViewModel(UpiApp viewModel);
}
