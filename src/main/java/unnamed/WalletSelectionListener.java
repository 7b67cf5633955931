package unnamed;

/**
 * Hears which wallet (payment) option the user picked in the payment options sheet.
 */
public interface WalletSelectionListener {
    void onWalletOptionSelected(WalletOption walletResponse);
}
