/*
 * Abstract data-binding class for a ride detail layout. It keeps final references to the layout's
 * views, handed in through the constructor, and four bindable model fields whose abstract setters
 * a subclass implements. The constructor passes the binding component, root view and local field
 * count to ViewDataBinding, then stores each view. Callers read the views directly and supply data
 * through the setters.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RideDetailBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView distanceText;

    @NonNull
    public final AppCompatTextView dateText;

    @NonNull
    public final AppCompatTextView statusText;

    @NonNull
    public final AppCompatTextView timeText;

    @NonNull
    public final AppCompatTextView detailText;

    @NonNull
    public final AppCompatTextView priceText;

    @NonNull
    public final AppCompatTextView actionText;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final LinearLayout firstContainer;

    @NonNull
    public final AppCompatImageView arrowImage;

    @NonNull
    public final LinearLayout secondContainer;

    @NonNull
    public final LinearLayout thirdContainer;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView fareText;

    @NonNull
    public final AppCompatTextView durationText;

    @NonNull
    public final AppCompatImageView badgeImage;

    @Bindable
    protected TripDetails rideModel;

    @Bindable
    protected DriverModel driverModel;

    @Bindable
    protected PriceModel priceModel;

    @Bindable
    protected RecyclerView.ViewHolder itemHolder;

    /**
     * Arguments are positional and several share a type, so swapping two text views still
     * compiles; the order is root, icon, top container, arrow, middle and bottom containers,
     * badge, then eleven text views.
     */
    protected RideDetailBinding(Object bindingComponent,
                                View view,
                                int localFieldCount,
                                ConstraintLayout root,
                                AppCompatImageView icon,
                                LinearLayout topContainer,
                                AppCompatImageView arrow,
                                LinearLayout middleContainer,
                                LinearLayout bottomContainer,
                                AppCompatImageView badgeIcon,
                                AppCompatTextView titleText,
                                AppCompatTextView subtitle,
                                AppCompatTextView price,
                                AppCompatTextView distanceTime,
                                AppCompatTextView duration,
                                AppCompatTextView cost,
                                AppCompatTextView date,
                                AppCompatTextView time,
                                AppCompatTextView status,
                                AppCompatTextView details,
                                AppCompatTextView action) {
        // ViewDataBinding receives the binding component, root view and local field count
        // unchanged.
        super(bindingComponent, view, localFieldCount);

        this.rootLayout = root;
        this.iconImage = icon;
        // Container names shift from top, middle and bottom in the parameters to first, second and
        // third in the fields.
        this.firstContainer = topContainer;
        this.arrowImage = arrow;
        this.secondContainer = middleContainer;
        this.thirdContainer = bottomContainer;
        this.badgeImage = badgeIcon;
        this.titleText = titleText;
        this.subtitleText = subtitle;
        this.priceText = price;
        // distanceTime goes to distanceText and cost goes to fareText, while price is a separate
        // view held in priceText.
        this.distanceText = distanceTime;
        this.durationText = duration;
        this.fareText = cost;
        this.dateText = date;
        this.timeText = time;
        this.statusText = status;
        this.detailText = details;
        this.actionText = action;
    }

    public abstract void setRideModel(@Nullable TripDetails rideModel);

    public abstract void setDriverModel(@Nullable DriverModel driverModel);

    public abstract void setPriceModel(@Nullable PriceModel priceModel);

    public abstract void setItemHolder(@Nullable RecyclerView.ViewHolder itemHolder);
}
