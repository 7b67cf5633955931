/*
 * Abstract data-binding base for a layout holding one RecyclerView. The constructor passes the
 * binding bookkeeping to ViewDataBinding and keeps the view, and subclasses decide how
 * setViewModel stores and applies a NavigationItems model.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewBinding extends ViewDataBinding {
  protected NavigationItems mViewModel;

  public final RecyclerView recyclerView;

  protected RecyclerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(NavigationItems viewModel);
}
