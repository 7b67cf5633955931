/*
 * Exposes a user profile to the UI from a snapshot of SessionManager's current user taken at
 * construction. The accessors and balance read that snapshot, substituting fixed defaults when it
 * is missing or fails isValid. refresh asks SessionManager to fetch fresh data and publishes the
 * outcome only through userLiveData; the snapshot itself is never replaced.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class UserProfileViewModel extends ViewModel {

    private MutableLiveData<UserProfile> userLiveData = new MutableLiveData<>();

    /**
     * A successful fetch publishes only a user passing isValid(); an error publishes null, so observers
     * must handle a null value.
     */
    private UserDataCallback callback = new UserDataCallback() {
        @Override
        public void onResult(UserProfile user, Exception e) {
            if(e == null) {
                // A null or invalid user on success leaves userLiveData unchanged, so observers
                // keep the previous value.
                if(user != null && user.isValid()) {
                    // MutableLiveData.setValue must run on the main thread, so the fetch callback
                    // has to be delivered there.
                    userLiveData.setValue(user);
                } 
            } else {
                userLiveData.setValue(null);
            }
        }
    };

    private UserProfile currentUser;

    public UserProfileViewModel() {
        // Read once; later session changes reach the getters only through a new instance.
        this.currentUser = SessionManager.getInstance().getCurrentUser();
    }

    public void refresh() {
        refreshUser();
    }

    private void refreshUser() {
        // Without a valid snapshot no fetch starts and userLiveData keeps its current value.
        if(currentUser != null && currentUser.isValid()) {
            String userId = currentUser.getUserIdAlias();
            SessionManager.getInstance().fetchUserData(userId, null, callback);
        }
    }

    /**
     * Each getter falls back to a fixed value when there is no user or isValid() fails.
     */
    public String currencySymbolOrDefault(String defaultValue) {
        return (currentUser != null && currentUser.isValid()) ? currentUser.getCurrencySymbolOrDefault() : defaultValue;
    }

    public double rideBalance() {
        return (currentUser != null && currentUser.isValid()) ? currentUser.getCurrentRideBalanceAlias() : 0.0;
    }

    public double rechargedBalance() {
        return (currentUser != null && currentUser.isValid()) ? currentUser.getCurrentRechargedBalanceAlias() : 0.0;
    }

    public String userId() {
        return (currentUser != null && currentUser.isValid()) ? currentUser.getUserIdAlias() : "";
    }

    public String userType() {
        return (currentUser != null && currentUser.isValid()) ? currentUser.getUserTypeAlias() : "";
    }

    public LiveData<UserProfile> getUserLiveData() {
        return userLiveData;
    }

    /**
     * Returns a new BalanceViewModel on each call; with a valid user a recharged balance of 25.5
     * becomes the string "25.5", and the fare comes from a new FareCalculator.
     */
    public BalanceViewModel balance() {
        BalanceViewModel vModel = new BalanceViewModel();
        if(currentUser != null && currentUser.isValid()) {
            String dialingCode = currentUser.getDialingCodeAlias();
            String balance = String.valueOf(currentUser.getCurrentRechargedBalanceAlias());
            double fare = new FareCalculator().getFare();
            String userType = currentUser.getUserTypeAlias();
            boolean isPassEnable = currentUser.isPassEnableAlias();
            double rideBalance = currentUser.getCurrentRideBalanceAlias();
            vModel.setDialingCode(dialingCode);
            vModel.setBalance(balance);
            vModel.setFare(String.valueOf(fare));
            vModel.setUserType(userType);
            vModel.setPassEnabled(isPassEnable);
            vModel.setRideBalance(rideBalance);
        } else {
            // Fallbacks for when no valid user is held; rideBalance stays numeric while balance
            // and fare are strings.
            vModel.setDialingCode("+91");
            vModel.setBalance("0.0");
            vModel.setFare("0.0");
            vModel.setUserType("RIDER");
            vModel.setPassEnabled(true);
            vModel.setRideBalance(0.0);
        }
        return vModel;
    }
}
