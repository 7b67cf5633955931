/*
 * Abstract data binding base for a map info card layout. It stores ten view references as final
 * fields set by the constructor, one mutable bottom-sheet reference, and a MapInfoCard view model
 * that subclasses bind through the two abstract setters.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class HomeUsBinding extends ViewDataBinding {
  public final FrameLayout container;

  public final View divider;

  public final ImageView icon;

  public final FrameLayout progressContainer;

  public final RelativeLayout messageLayout;

  public final Button primaryButton;

  public final RelativeLayout secondaryLayout;

  public final AppCompatTextView titleView;

  public final AppCompatTextView bodyView;

  public final Button secondaryButton;

  /** The sheet holding the card. */
  public RelativeLayout bottomSheet;

  /**
   * Holds the view model for subclasses to read; neither setter is implemented here.
   */
  protected MapInfoCard viewModel;

  protected HomeUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, View divider, ImageView icon, FrameLayout progressContainer,
      RelativeLayout messageLayout, Button primaryButton, RelativeLayout secondaryLayout,
      AppCompatTextView titleView, AppCompatTextView bodyView, Button secondaryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.divider = divider;
    this.icon = icon;
    this.progressContainer = progressContainer;
    this.messageLayout = messageLayout;
    this.primaryButton = primaryButton;
    this.secondaryLayout = secondaryLayout;
    this.titleView = titleView;
    this.bodyView = bodyView;
    this.secondaryButton = secondaryButton;
  }

  /**
   * Subclasses implement this to store the model and trigger their bindings.
   */
  public abstract void setViewModel(MapInfoCard viewModel);

  /**
   * Takes the same type as setViewModel; subclasses decide whether the two share the field.
   */
  public abstract void setMapInfoCard(MapInfoCard mapInfoCard);

}
