/*
 * Abstract data-binding base that exposes one image view and two text views, plus a view-model
 * slot that subclasses fill through setViewModel. The constructor passes the binding component,
 * the root and the observed-field count on to ViewDataBinding. It stores the three views in final
 * fields, so they are set only once.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class DetailsBinding extends ViewDataBinding {

  public final AppCompatImageView imageView;

  public final AppCompatTextView subtitleText;

  public final AppCompatTextView titleText;

  protected DetailsViewModel viewModel;

  protected DetailsBinding(Object bindingComponent, View root, int localFieldCount,
      AppCompatImageView imageView, AppCompatTextView titleText, AppCompatTextView subtitleText) {
    super(bindingComponent, root, localFieldCount);
    this.imageView = imageView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setViewModel(DetailsViewModel viewModel);
}
