package unnamed;

import java.util.List;

/**
 * The payment options the user can post a ride with, as the payment options sheet lists them.
 */
public class PaymentViewModel {
    private final List<WalletOption> options;

    public PaymentViewModel(List<WalletOption> options) {
        this.options = options;
    }

    public List<WalletOption> getOptions() {
        return options;
    }
}
