/*
 * Data-binding base for a pending-profile list item. It exposes the item's card, text and icon
 * views as final fields and holds three bound variables: navigator, title and subtitle. A
 * generated subclass implements the setters.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class PendingItemBinding extends ViewDataBinding {
  public final CardView card;

  public final AppCompatTextView titleView;

  public final AppCompatImageView icon;

  public final AppCompatTextView linkVehicles;

  public final AppCompatImageView nextIcon;

  public final AppCompatTextView subtitleView;

  /**
   * Target of clicks on the card. The implementation reads it at click time rather than during
   * binding.
   */
  protected ProfileNavigator navigator;

  protected String title;

  protected String subtitle;

  /**
   * The views are passed in by the generated subclass, which pulls them from its mapped bindings
   * array.
   */
  protected PendingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, AppCompatTextView titleView, AppCompatImageView icon,
      AppCompatTextView linkVehicles, AppCompatImageView nextIcon, AppCompatTextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.titleView = titleView;
    this.icon = icon;
    this.linkVehicles = linkVehicles;
    this.nextIcon = nextIcon;
    this.subtitleView = subtitleView;
  }

  public abstract void setNavigator(ProfileNavigator navigator);

  public abstract void setTitle(String title);

  public abstract void setSubtitle(String subtitle);
}
