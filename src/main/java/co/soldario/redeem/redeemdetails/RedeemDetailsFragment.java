package co.soldario.redeem.redeemdetails;

import androidx.fragment.app.Fragment;

import co.soldario.redeem.redeemlist.model.PaymentMode;

/**
 * The redeem form of one payment mode, shown on the redeem details screen.
 */
public class RedeemDetailsFragment extends Fragment {

    private final PaymentMode paymentMode;

    public RedeemDetailsFragment(PaymentMode paymentMode) {
        this.paymentMode = paymentMode;
    }
}
