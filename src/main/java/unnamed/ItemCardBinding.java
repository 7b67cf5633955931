/*
 * Base binding for a card item layout that exposes the card, its progress bar, start, end and
 * action icons, and title text as public final fields. The constructor passes the binding
 * component, root view and local field count to ViewDataBinding and stores each view as given, so
 * subclasses must supply them in this parameter order.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class ItemCardBinding extends ViewDataBinding {
  public final AppCompatImageView actionIcon;

  public final MaterialCardView card;

  public final AppCompatImageView endIcon;

  public final ProgressBar progressBar;

  public final AppCompatImageView startIcon;

  public final AppCompatTextView titleText;

  protected ItemCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView card, ProgressBar progressBar, AppCompatImageView startIcon,
      AppCompatImageView endIcon, AppCompatImageView actionIcon, AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.progressBar = progressBar;
    this.startIcon = startIcon;
    this.endIcon = endIcon;
    this.actionIcon = actionIcon;
    this.titleText = titleText;
  }
}
