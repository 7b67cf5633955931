package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.soldario.R;

/**
 * Binding for the soldario_spacer layout, exposing its root LinearLayout.
 */
public abstract class SpacerBinding extends ViewDataBinding {

  public final LinearLayout rootLayout;

  protected SpacerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

  public static SpacerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the spacer layout using the given binding component.
   */
  @Deprecated
  public static SpacerBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // Inflated with no parent and not attached, so the caller must add the root view.
    return ViewDataBinding.<SpacerBinding>inflateInternal(inflater, R.layout.soldario_spacer, null, false,
                                            bindingComponent);
  }
}
