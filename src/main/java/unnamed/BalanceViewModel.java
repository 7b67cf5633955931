package unnamed;

import androidx.databinding.BaseObservable;

/**
 * What the wallet screen shows of the user's balance: recharged balance, ride balance, fare,
 * dialing code, user type and whether a pass is on. Bound to the wallet layout.
 */
public class BalanceViewModel extends BaseObservable {
    private String dialingCode;
    private String balance;
    private String fare;
    private String userType;
    private boolean passEnabled;
    private double rideBalance;

    public String getDialingCode() {
        return dialingCode;
    }

    public void setDialingCode(String dialingCode) {
        this.dialingCode = dialingCode;
        notifyChange();
    }

    /** The recharged balance, as shown. */
    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
        notifyChange();
    }

    /** Same value as {@link #setBalance}: the recharged balance, as shown. */
    public void setRechargedBalance(String rechargedBalance) {
        setBalance(rechargedBalance);
    }

    public String getFare() {
        return fare;
    }

    public void setFare(String fare) {
        this.fare = fare;
        notifyChange();
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
        notifyChange();
    }

    public boolean isPassEnabled() {
        return passEnabled;
    }

    public void setPassEnabled(boolean passEnabled) {
        this.passEnabled = passEnabled;
        notifyChange();
    }

    public double getRideBalance() {
        return rideBalance;
    }

    public void setRideBalance(double rideBalance) {
        this.rideBalance = rideBalance;
        notifyChange();
    }
}
