/*
 * Base class for a data binding over a layout that holds one image view, with protected fields for
 * a view model and a handler that concrete subclasses fill through the two abstract setters.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ContactSyncBinding extends ViewDataBinding {
  public final AppCompatImageView imageView;

  protected ContactSyncViewModelBase viewModel;

  protected ContactSyncModel handler;

  /**
   * Passes the binding component, root view and local field count unchanged to ViewDataBinding,
   * then keeps the image view reference.
   */
  protected ContactSyncBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  public abstract void setViewModel(ContactSyncViewModelBase viewModelBase);

  public abstract void setHandler(ContactSyncModel model);
}
