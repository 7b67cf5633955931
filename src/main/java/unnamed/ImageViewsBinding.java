/*
 * Abstract data-binding base that holds three AppCompatImageView references for one layout; the
 * constructor hands the binding component, root view and local field count to ViewDataBinding,
 * then stores the views in final fields.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageViewsBinding extends ViewDataBinding {
  public final AppCompatImageView imageViewFirst;

  public final AppCompatImageView imageViewSecond;

  public final AppCompatImageView imageViewThird;

  protected ImageViewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageViewFirst, AppCompatImageView imageViewSecond,
      AppCompatImageView imageViewThird) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewFirst = imageViewFirst;
    this.imageViewSecond = imageViewSecond;
    this.imageViewThird = imageViewThird;
  }
}
