package unnamed;

/**
 * What a transfer view model is built with: the payment to the co-rider (payee, amount, trip
 * data and the screen's params).
 */
public class TransferArgs {

    private final PaymentRequest paymentRequest;

    public TransferArgs(PaymentRequest paymentRequest) {
        this.paymentRequest = paymentRequest;
    }

    public PaymentRequest getPaymentRequest() {
        return paymentRequest;
    }
}
