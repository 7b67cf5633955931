package unnamed;

/**
 * Key of PayoutDetailViewModel in the graph's view-model map: its class name.
 */
public final class PayoutDetailViewModelKey {
    private PayoutDetailViewModelKey() {}

    public static String provide() {
        return "co.soldario.payout.viewmodel.PayoutDetailViewModel";
    }
}
