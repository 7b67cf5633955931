/*
 * Abstract data-binding base that exposes a layout's FragmentContainerView as bannerContainer and
 * passes the other constructor arguments straight to ViewDataBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class BannerFragmentBinding extends ViewDataBinding {
  public final FragmentContainerView bannerContainer;

  protected BannerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView bannerContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
  }
}
