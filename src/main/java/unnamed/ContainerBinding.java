/*
 * Abstract data binding base for a layout with a frame container plus header and footer views; the
 * constructor forwards the standard binding arguments and stores the three views as final fields.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ContainerBinding extends ViewDataBinding {
  public final FrameLayout container;

  public final View headerView;

  public final View footerView;

  protected ContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, View headerView, View footerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.headerView = headerView;
    this.footerView = footerView;
  }
}
