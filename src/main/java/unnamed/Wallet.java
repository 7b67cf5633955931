package unnamed;

/**
 * The user's wallet as the redeem screen reads it: the credit that can be redeemed.
 */
public class Wallet {

    private final double credit;

    public Wallet(double credit) {
        this.credit = credit;
    }

    public double getCredit() {
        return credit;
    }
}
