/*
 * Holds the views of a ride card layout as final fields, among them avatars, action icons, text
 * views and a nested LayoutRideIndexDetailsBinding, together with three nullable model variables.
 * Subclasses implement the setters for the PaymentModel, RideRouteModel and DetailViewModel
 * variables, which sit in protected fields. The base class itself only assigns the views, once, in
 * its constructor.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import co.soldario.utils.CircleImageView;

public abstract class RideCardBinding extends ViewDataBinding {
	public final android.widget.LinearLayout container;
	public final CircleImageView driverAvatar;
	public final AppCompatImageView callButton;
	public final AppCompatImageView messageButton;
	public final CircleImageView passengerAvatar;
	public final AppCompatImageView statusIcon;
	public final AppCompatImageView routeIcon;
	public final android.widget.FrameLayout actionContainer;
	/**
	 * A nested binding rather than a View; the views inside it are reached through that binding's
	 * own fields.
	 */
	public final LayoutRideIndexDetailsBinding mapView;
	public final TextView titleText;
	public final TextView subtitleText;
	public final AppCompatTextView fareText;
	public final AppCompatTextView dateText;
	public final AppCompatTextView timeText;
	public final AppCompatTextView seatsText;
	public final AppCompatTextView priceText;
	public final AppCompatTextView distanceText;
	/**
	 * The three model fields start out null, and this class offers no getters for them, so only
	 * subclasses read them.
	 */
	protected PaymentModel rideDetails;
	protected RideRouteModel rideRoute;
	protected DetailViewModel rideStatus;

	/**
	 * Stores each view argument unchanged; the three models are not constructor arguments and so
	 * begin as null.
	 */
	protected RideCardBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout container, CircleImageView driverAvatar, AppCompatImageView callButton, AppCompatImageView messageButton, CircleImageView passengerAvatar, AppCompatImageView statusIcon, AppCompatImageView routeIcon, android.widget.FrameLayout actionContainer, LayoutRideIndexDetailsBinding mapView, TextView titleText, TextView subtitleText, AppCompatTextView fareText, AppCompatTextView dateText, AppCompatTextView timeText, AppCompatTextView seatsText, AppCompatTextView priceText, AppCompatTextView distanceText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.container = container;
		this.driverAvatar = driverAvatar;
		this.callButton = callButton;
		this.messageButton = messageButton;
		this.passengerAvatar = passengerAvatar;
		this.statusIcon = statusIcon;
		this.routeIcon = routeIcon;
		this.actionContainer = actionContainer;
		this.mapView = mapView;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.fareText = fareText;
		this.dateText = dateText;
		this.timeText = timeText;
		this.seatsText = seatsText;
		this.priceText = priceText;
		this.distanceText = distanceText;
	}

	/**
	 * Each setter accepts null, as its annotation declares, and this class imposes no order on the
	 * three calls.
	 */
	public abstract void setRideDetails(@androidx.annotation.Nullable PaymentModel rideDetails);

	public abstract void setRideStatus(@androidx.annotation.Nullable DetailViewModel rideStatus);

	public abstract void setRideRoute(@androidx.annotation.Nullable RideRouteModel rideRoute);
}
