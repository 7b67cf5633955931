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
    public final RideInfoBinding userDetailLayout;
    public final View accentView;
    public final LinearLayout buttonLayout;
    public final CardView cardView;
    public final LayoutRideIndexDetailsBinding rideDetailsLayout;
    public final PostRideFragmentBinding tripCardLayout;

    protected boolean subscriptionEnabled;
    protected RideCardModel rideCardModel;

    protected TripCardLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            RideInfoBinding userDetailLayout,
            View accentView,
            LinearLayout buttonLayout,
            CardView cardView,
            LayoutRideIndexDetailsBinding rideDetailsLayout,
            PostRideFragmentBinding tripCardLayout) {
        super(bindingComponent, root, localFieldCount);
        this.userDetailLayout = userDetailLayout;
        this.accentView = accentView;
        this.buttonLayout = buttonLayout;
        this.cardView = cardView;
        this.rideDetailsLayout = rideDetailsLayout;
        this.tripCardLayout = tripCardLayout;
    }

    public abstract void setSubscriptionEnabled(boolean subscriptionEnabled);

    public abstract void setRideCardModel(RideCardModel rideCardModel);
}
