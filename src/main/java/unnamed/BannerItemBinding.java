/*
 * Data-binding holder for the banner row layout that keeps a reference to the row's image view;
 * its static inflate methods build the layout through the data-binding runtime, with either the
 * default binding component or one passed in.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.soldario.R;

public abstract class BannerItemBinding extends ViewDataBinding {
  public final AppCompatImageView bannerImage;

  //noinspection deprecation
  protected BannerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView bannerImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerImage = bannerImage;
  }

  /**
   * Supplies the default component from DataBindingUtil so callers need not pass one; attachToRoot
   * decides whether the inflated row is added to root.
   */
  public static BannerItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    //noinspection deprecation
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BannerItemBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.smart_item_row_banner_image, root, attachToRoot, component);
  }
}
