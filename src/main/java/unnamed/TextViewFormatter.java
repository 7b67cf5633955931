package unnamed;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatTextView;

public class TextViewFormatter {

    /**
     * Does nothing when viewModel is null. The amount uses the default locale, so 12.5 may appear
     * as "12.50" or "12,50". A non-empty StaticUtils.getCurrencySymbol() value is prefixed.
     */
    @SuppressLint("DefaultLocale")
    public static void setAmountText(AppCompatTextView view, final BalanceViewModel viewModel) {
        if (viewModel != null) {
            final FareCalculator currencyConverter = new FareCalculator();
            final double amount = currencyConverter.getFare();
            final String currencySymbol = StaticUtils.getCurrencySymbol();
            String finalAmount = String.format("%.2f", amount);
            if (!TextUtils.isEmpty(currencySymbol)) {
                finalAmount = currencySymbol + finalAmount;
            }
            view.setText(finalAmount);
        }
    }
}
