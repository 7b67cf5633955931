package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import co.soldario.R;
import java.util.Date;


/**
 * Binding of the views and variables that RideItemBinding2 binds.
 */
public abstract class RideItemBindingBase extends ViewDataBinding {
    public final ConstraintLayout dataLayout;
    public final AppCompatTextView days;
    public final View dummyView;
    public final AppCompatTextView endAddressIcon;
    public final AppCompatTextView endAddressLayout;
    public final View endAddressView;
    public final View fareText;
    public final ConstraintLayout header;
    public final AppCompatTextView deleteButton;
    public final AppCompatTextView daysText;
    public final AppCompatTextView dateText;
    public final AppCompatTextView seatsLeftView;
    public final AppCompatTextView seatsText;
    public final AppCompatTextView startAddressView;
    public final AppCompatTextView startAddressLabel;
    public final AppCompatImageView startIcon;
    public final AppCompatTextView statusButton;
    public final RelativeLayout vehicleTypeLayout;
    public final AppCompatTextView statusText;

    protected RecurringBookingActions actions;
    protected RideInfo rideInfo;
    protected String daysValue;

    protected RideItemBindingBase(Object bindingComponent, View root, int localFieldCount,
            ConstraintLayout dataLayout,
            AppCompatTextView days,
            View dummyView,
            AppCompatTextView endAddressIcon,
            AppCompatTextView endAddressLayout,
            View endAddressView,
            View fareText,
            ConstraintLayout header,
            AppCompatTextView deleteButton,
            AppCompatTextView daysText,
            AppCompatTextView dateText,
            AppCompatTextView seatsLeftView,
            AppCompatTextView seatsText,
            AppCompatTextView startAddressView,
            AppCompatTextView startAddressLabel,
            AppCompatImageView startIcon,
            AppCompatTextView statusButton,
            RelativeLayout vehicleTypeLayout,
            AppCompatTextView statusText) {
        super(bindingComponent, root, localFieldCount);
        this.dataLayout = dataLayout;
        this.days = days;
        this.dummyView = dummyView;
        this.endAddressIcon = endAddressIcon;
        this.endAddressLayout = endAddressLayout;
        this.endAddressView = endAddressView;
        this.fareText = fareText;
        this.header = header;
        this.deleteButton = deleteButton;
        this.daysText = daysText;
        this.dateText = dateText;
        this.seatsLeftView = seatsLeftView;
        this.seatsText = seatsText;
        this.startAddressView = startAddressView;
        this.startAddressLabel = startAddressLabel;
        this.startIcon = startIcon;
        this.statusButton = statusButton;
        this.vehicleTypeLayout = vehicleTypeLayout;
        this.statusText = statusText;
    }

    public abstract void setActions(RecurringBookingActions Actions);

    public RecurringBookingActions getActions() {
        return actions;
    }

    public abstract void setRideInfo(RideInfo RideInfo);

    public RideInfo getRideInfo() {
        return rideInfo;
    }

    public abstract void setDays(String days);

    public String getDays() {
        return daysValue;
    }
}
