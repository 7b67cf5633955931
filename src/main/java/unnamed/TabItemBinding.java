package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.soldario.R;

import com.google.android.material.tabs.TabLayout;

/**
 * Binding for the layout that holds a single TabLayout; instances come only from the static
 * inflate methods.
 */
public abstract class TabItemBinding extends ViewDataBinding {
  public final TabLayout tabLayout;

  protected TabItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
  }

  /**
   * Uses the app's default binding component, so custom binding adapters registered there apply to
   * this layout.
   */
  public static TabItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   *  type DataBindingComponent to avoid use of differents versions of data binding library.
   *  Any types that extend from DataBindingComponent will match this method signature,
   *  therefore a cast will be needed inside the method to call the correct inflate method
   */
  @Deprecated
  public static TabItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object bindingComponent) {
    // The layout resource is fixed here; the result is cast by inference to TabItemBinding, so the
    // layout must generate this binding type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.smart_buy_sell_tab_layout, root, attachToRoot, bindingComponent);
  }

}
