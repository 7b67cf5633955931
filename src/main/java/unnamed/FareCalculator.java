package unnamed;

public class FareCalculator {
    private final UserProfile user;

    public FareCalculator() {
        user = UserInformationHelper.getInstance().getCurrentUser();
    }

    /**
     * Returns 0 unless a user is present and isValid() holds. Drivers prefer the ride referral balance
     * and others the recharged one; both fall back to the plain referral balance.
     */
    public double getFare() {
        // Float literal widened to double; the value is exactly 0.
        double balance = 0.0f;
        if (user != null && user.isValid()) {
            String userType = user.getUserTypeAlias();
            if (userType != null && userType.equalsIgnoreCase("DRIVER")) {
                if (user.getRideReferralBalanceAlias() != null) {
                    balance = user.getRideReferralBalanceAlias();
                } else {
                    balance = user.getReferralBalanceAlias();
                }
            } else {
                if (user.getRechargedReferralBalanceAlias() != null) {
                    balance = user.getRechargedReferralBalanceAlias();
                } else {
                    balance = user.getReferralBalanceAlias();
                }
            }
        }
        return balance;
    }
}
