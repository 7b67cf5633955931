package co.soldario.redeem.redeemdetails;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import co.soldario.R;

import com.google.gson.JsonObject;

import unnamed.ConfirmDialog;
import unnamed.ResponseCallbacks;
import unnamed.StaticUtils;
import unnamed.Wallet;
import unnamed.UserInformationHelper;
import unnamed.UserProfile;
import unnamed.WalletManager;

/**
 * The redeem form of one payment mode, shown on the redeem details screen: an amount within the
 * mode's limits and the wallet's credit is sent as a redeem request, and a confirmation closes the
 * screen. The mode is the host screen's, so a fragment the system restores after a rotation has it
 * too.
 */
public class RedeemDetailsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_redeem_details, container, false);
        EditText amountInput = view.findViewById(R.id.redeemAmountInput);
        int min = RedeemDetailsActivity.minRedeemAmount;
        int max = RedeemDetailsActivity.maxRedeemAmount;
        amountInput.setHint(getString(R.string.redeem_amount_hint, min, max));
        view.findViewById(R.id.redeemButton).setOnClickListener(v -> {
            double amount = parse(amountInput.getText().toString());
            Wallet wallet = WalletManager.getInstance().getWallet();
            if (amount < min || amount > max || wallet == null || amount > wallet.getCredit()) {
                amountInput.setError(getString(R.string.redeem_amount_out_of_limits, min, max));
            } else {
                redeem(amount);
            }
        });
        return view;
    }

    private static double parse(String amount) {
        try {
            return Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void redeem(double amount) {
        RedeemDetailsActivity screen = (RedeemDetailsActivity) requireActivity();
        screen.showProgress();
        WalletManager.getInstance().redeem(screen.paymentMode, amount, new ResponseCallbacks.Listener<JsonObject>() {
            @Override
            public void onResponse(JsonObject response) {
                screen.hideProgress();
                // The wallet's credit is the stored user's: it is fetched again, so a later redeem sees what is left.
                UserProfile user = UserInformationHelper.getInstance().getCurrentUser();
                if (user != null) {
                    UserInformationHelper.getInstance().fetchUserById(user.getUserIdAlias(), null);
                }
                if (!screen.isFinishing()) {
                    ConfirmDialog dialog = new ConfirmDialog(screen, screen);
                    dialog.setMessage(getString(R.string.redeem_requested));
                    dialog.show();
                }
            }

            @Override
            public void onError(Exception error) {
                screen.hideProgress();
                StaticUtils.showShortToast(error.getMessage());
            }
        });
    }
}
