package unnamed;

/**
 * The transfer view model the DI module builds, already holding the payment of its arguments.
 */
public class TransferViewModel extends TransferViewModelBase {

    public TransferViewModel(TransferArgs args) {
        PaymentRequest request = args.getPaymentRequest();
        setPaymentRequest(request);
        setTransferParams(request == null ? null : request.getPaymentTransferUIModel());
    }
}
