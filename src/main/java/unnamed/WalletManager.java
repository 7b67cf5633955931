package unnamed;

/**
 * Gives the signed-in user's wallet; its credit is the balance the user can redeem.
 */
public final class WalletManager {

    private static final WalletManager INSTANCE = new WalletManager();

    private WalletManager() {
    }

    public static WalletManager getInstance() {
        return INSTANCE;
    }

    /** The wallet of the signed-in user, or null when no user is signed in. */
    public Wallet getWallet() {
        UserProfile user = UserInformationHelper.getInstance().getCurrentUser();
        return user != null ? new Wallet(user.getRedeemableReferralBalance()) : null;
    }
}
