package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import co.soldario.R;
import co.soldario.paymentsummary.view.ui.PaymentSummaryActivity;

import com.google.gson.Gson;

import java.util.List;

/**
 * The pass detail screen's page; it receives every extra of PassDetailActivity ("passDetail",
 * "paymentDetail", "subscriptionPlans") as arguments, lists the pass's plans and buys it through
 * the checkout. A completed purchase (result 199) closes the screens with result 500.
 *
 * @param <T> the kind of plan the page lists
 */
public class PassDetailFragment<T> extends Fragment {

    private final ActivityResultLauncher<Intent> checkoutLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == 199) {
                    requireActivity().setResult(500, result.getData());
                    requireActivity().finish();
                }
            });

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout page = new LinearLayout(inflater.getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        List<SubscriptionPlan> plans = (List<SubscriptionPlan>) requireArguments().getSerializable("subscriptionPlans");
        if (plans != null) {
            for (SubscriptionPlan plan : plans) {
                TextView row = new TextView(inflater.getContext());
                row.setText(plan.getTitle() + "  " + plan.getTotalPayableAmount());
                page.addView(row);
            }
        }
        PaymentDetail payment = (PaymentDetail) requireArguments().getSerializable("paymentDetail");
        Button buy = new Button(inflater.getContext());
        buy.setId(R.id.actionButton);
        buy.setText(R.string.buy_rides);
        buy.setEnabled(payment != null && payment.getPaymentSummary() != null);
        buy.setOnClickListener(v -> checkoutLauncher.launch(new Intent(getActivity(), PaymentSummaryActivity.class)
                .putExtra("paymentSummaryData", new Gson().toJson(payment.getPaymentSummary()))
                .putExtra("paymentSource", "Pass")));
        page.addView(buy);
        return page;
    }
}
