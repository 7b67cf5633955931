package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import co.soldario.R;


/**
 * Binding of the views and variables that TripCardBinding3 binds.
 */
public abstract class TripCardLayoutBinding extends ViewDataBinding {
    public final BaseTripCardCabpoolBinding accentView;
    public final View android;
    public final LinearLayout buttonLayout;
    public final CardView cardView;
    public final MapViewHolder co;
    public final PostRideFragmentBinding rideDetailsLayout;

    protected boolean subscriptionEnabled;
    protected RideCardModel rideCardModel;

    protected TripCardLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            BaseTripCardCabpoolBinding accentView,
            View android,
            LinearLayout buttonLayout,
            CardView cardView,
            MapViewHolder co,
            PostRideFragmentBinding rideDetailsLayout) {
        super(bindingComponent, root, localFieldCount);
        this.accentView = accentView;
        this.android = android;
        this.buttonLayout = buttonLayout;
        this.cardView = cardView;
        this.co = co;
        this.rideDetailsLayout = rideDetailsLayout;
    }

    public abstract void setSubscriptionEnabled(boolean subscriptionEnabled);

    public boolean getSubscriptionEnabled() {
        return subscriptionEnabled;
    }

    public abstract void setRideCardModel(RideCardModel rideCardModel);

    public RideCardModel getRideCardModel() {
        return rideCardModel;
    }
}
