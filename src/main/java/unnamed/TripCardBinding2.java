/*
 * Abstract data-binding class for a trip card layout: the constructor receives the views,
 * including a nested binding for ride details, and keeps them in public final fields, while four
 * protected model fields hold the layout variables that subclasses set through the abstract
 * setters.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class TripCardBinding2 extends ViewDataBinding {
  public final View contentView;

  public final FrameLayout rootLayout;

  /**
   * Binding of an included layout, so its own views are reached through this object rather than
   * directly.
   */
  public final RideDetailBinding overlayBinding;

  public final CardView cardView;

  public final AppCompatImageView imageView;

  public final AppCompatTextView titleView;

  public final AppCompatTextView subtitleView;

  protected DriverModel headerModel;

  protected RideCardModel rideModel;

  protected PriceModel driverModel;

  protected CardViewModel statusModel;

  //noinspection deprecation
  protected TripCardBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      View contentView, FrameLayout rootLayout, RideDetailBinding overlayBinding,
      CardView cardView, AppCompatImageView imageView, AppCompatTextView titleView,
      AppCompatTextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.rootLayout = rootLayout;
    this.overlayBinding = overlayBinding;
    this.cardView = cardView;
    this.imageView = imageView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  /**
   * Subclasses implement these setters; note that setDriverModel takes a PriceModel and
   * setHeaderModel a DriverModel, unlike their names suggest.
   */
  public abstract void setHeaderModel(DriverModel headerModel);

  public abstract void setRideModel(RideCardModel rideModel);

  public abstract void setDriverModel(PriceModel driverModel);

  public abstract void setStatusModel(CardViewModel statusModel);
}
