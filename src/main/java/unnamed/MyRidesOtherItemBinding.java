/*
 * Exposes the views of a ride row layout as public final fields of a data binding: buttons, text
 * views, nested linear and relative layouts, a card, two icons, a dynamic list view and a divider.
 * It also provides static factories that inflate that layout. inflate passes the default binding
 * component, while inflateRowWith lets a caller pass its own. Both end in
 * ViewDataBinding.inflateInternal with one fixed layout resource, so the object returned is
 * whatever concrete binding the data binding library made for that layout. The class is abstract,
 * and its protected constructor is for that concrete subclass.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.soldario.utils.views.SoldaRioDynamicListView;

public abstract class MyRidesOtherItemBinding extends ViewDataBinding {
	public final Button cancelButton;
	public final Button editButton;
	public final Button deleteButton;
	public final Button shareButton;
	public final androidx.cardview.widget.CardView cardView;
	public final ImageView statusIcon;
	public final ImageView routeIcon;
	public final SoldaRioDynamicListView rideList;
	public final LinearLayout headerLayout;
	public final LinearLayout detailsLayout;
	public final LinearLayout actionLayout;
	public final TextView priceText;
	public final LinearLayout seatsLayout;
	public final RelativeLayout topRelativeLayout;
	public final RelativeLayout bottomRelativeLayout;
	public final LinearLayout footerLayout;
	public final TextView durationText;
	public final LinearLayout timeLayout;
	public final TextView fromText;
	public final TextView toText;
	public final TextView driverText;
	public final TextView carText;
	public final TextView plateText;
	public final TextView statusText;
	public final TextView noteText;
	public final TextView extraText;
	public final TextView extraTextTwo;
	public final TextView extraTextThree;
	public final TextView extraTextFour;
	public final LinearLayout extraLayout;
	public final View divider;

	/**
	 * Each view argument is stored unchanged in the field of the same name, with no null checks.
	 * _localFieldCount goes straight to ViewDataBinding, which sizes its observable-variable
	 * tracking from it.
	 */
	protected MyRidesOtherItemBinding(Object _bindingComponent, View _root, int _localFieldCount, Button cancelButton, Button editButton, Button deleteButton, Button shareButton, androidx.cardview.widget.CardView cardView, ImageView statusIcon, ImageView routeIcon, SoldaRioDynamicListView rideList, LinearLayout headerLayout, LinearLayout detailsLayout, LinearLayout actionLayout, TextView priceText, LinearLayout seatsLayout, RelativeLayout topRelativeLayout, RelativeLayout bottomRelativeLayout, LinearLayout footerLayout, TextView durationText, LinearLayout timeLayout, TextView fromText, TextView toText, TextView driverText, TextView carText, TextView plateText, TextView statusText, TextView noteText, TextView extraText, TextView extraTextTwo, TextView extraTextThree, TextView extraTextFour, LinearLayout extraLayout, View divider) {
		super(_bindingComponent, _root, _localFieldCount);
		this.cancelButton = cancelButton;
		this.editButton = editButton;
		this.deleteButton = deleteButton;
		this.shareButton = shareButton;
		this.cardView = cardView;
		this.statusIcon = statusIcon;
		this.routeIcon = routeIcon;
		this.rideList = rideList;
		this.headerLayout = headerLayout;
		this.detailsLayout = detailsLayout;
		this.actionLayout = actionLayout;
		this.priceText = priceText;
		this.seatsLayout = seatsLayout;
		this.topRelativeLayout = topRelativeLayout;
		this.bottomRelativeLayout = bottomRelativeLayout;
		this.footerLayout = footerLayout;
		this.durationText = durationText;
		this.timeLayout = timeLayout;
		this.fromText = fromText;
		this.toText = toText;
		this.driverText = driverText;
		this.carText = carText;
		this.plateText = plateText;
		this.statusText = statusText;
		this.noteText = noteText;
		this.extraText = extraText;
		this.extraTextTwo = extraTextTwo;
		this.extraTextThree = extraTextThree;
		this.extraTextFour = extraTextFour;
		this.extraLayout = extraLayout;
		this.divider = divider;
	}

	/**
	 * Uses DataBindingUtil's default component, so binding adapters on that component apply;
	 * attachToRoot works as in LayoutInflater.inflate, adding the row to root when true.
	 */
	public static MyRidesOtherItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot)
	{
		return inflateRowWith(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Although marked deprecated, it is the path inflate takes; the component argument is handed
	 * to inflateInternal unchanged.
	 */
	@Deprecated
	public static MyRidesOtherItemBinding inflateRowWith(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component)
	{
		// inflateInternal is generic, so its result is cast to this class on return; a layout
		// whose binding is not a subclass of this one would fail here with ClassCastException.
		return inflateInternal(inflater, co.soldario.R.layout.myrides_other_item_row, root, attachToRoot, component);
	}

}
