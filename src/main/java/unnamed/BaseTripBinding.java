package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import co.soldario.R;


/**
 * Binding of the views and variables that TripCardBinding binds (layout instant_booking_fragment_finding_carpool).
 */
public abstract class BaseTripBinding extends ViewDataBinding {
    public final View animatedBar;
    public final FrameLayout animatedBarLayout;
    public final LayoutBaseTripCardSmallV4Binding baseCardBinding;
    public final CardView cardView;
    public final AppCompatImageView ivBooking;
    public final AppCompatTextView txtTitle;
    public final AppCompatTextView txtTripDetails;

    protected AccountModel accountModel;
    protected PaymentModel paymentModel;
    protected DetailViewModel detailViewModel;
    protected CardViewModel cardViewModel;

    protected BaseTripBinding(Object bindingComponent, View root, int localFieldCount,
            View animatedBar,
            FrameLayout animatedBarLayout,
            LayoutBaseTripCardSmallV4Binding baseCardBinding,
            CardView cardView,
            AppCompatImageView ivBooking,
            AppCompatTextView txtTitle,
            AppCompatTextView txtTripDetails) {
        super(bindingComponent, root, localFieldCount);
        this.animatedBar = animatedBar;
        this.animatedBarLayout = animatedBarLayout;
        this.baseCardBinding = baseCardBinding;
        this.cardView = cardView;
        this.ivBooking = ivBooking;
        this.txtTitle = txtTitle;
        this.txtTripDetails = txtTripDetails;
    }

    public abstract void setAccountModel(AccountModel viewModel);

    public AccountModel getAccountModel() {
        return accountModel;
    }

    public abstract void setPaymentModel(PaymentModel viewModel);

    public PaymentModel getPaymentModel() {
        return paymentModel;
    }

    public abstract void setDetailViewModel(DetailViewModel viewModel);

    public DetailViewModel getDetailViewModel() {
        return detailViewModel;
    }

    public abstract void setCardViewModel(CardViewModel viewModel);

    public CardViewModel getCardViewModel() {
        return cardViewModel;
    }

    public static BaseTripBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.instant_booking_fragment_finding_carpool, root, attachToRoot);
    }

    public static BaseTripBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.instant_booking_fragment_finding_carpool, null, false);
    }

    public static BaseTripBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
