/*
 * Holds ride state for a screen. loadCurrentRide() fetches the signed-in user's data through
 * UserInformationHelper, and rideCallback copies any progress into rideData before publishing the
 * user to rideLiveData, or null on error. setRideData and setTracker must be called first, since
 * hasCapacity, updateProgress and the callback use those fields directly.
 */
package unnamed;

import androidx.lifecycle.LiveData;

public class RideViewModel extends androidx.lifecycle.ViewModel {

    private RideState rideData;
    private BookCabRepository repository = new BookCabRepository();
    private LiveValue<UserProfile> rideLiveData = new LiveValue<>();
    private PaymentRequest tracker;

    private UserDataCallback rideCallback = new UserDataCallback() {
        @Override
        public void onResult(UserProfile userInfo, Exception e) {
            if (e == null) {
                if (userInfo != null && userInfo.hasProgress()) {
                    double finalBalance = userInfo.getProgress();
                    // Truncates toward zero; for example, a progress of 42.9 is stored as 42.
                    rideData.setProgress((int) (finalBalance));
                }
                rideLiveData.setValue(userInfo);
            } else {
                // A null user without an error also publishes null, so observers cannot tell the
                // two cases apart from the value.
                rideLiveData.setValue(null);
            }
        }
    };

    public void loadCurrentRide() {
        UserProfile user = UserInformationHelper.getInstance().getCurrentUser();
        // With no signed-in user nothing is fetched, and rideLiveData keeps its previous value.
        if (user != null) {
            String userId = user.getUserIdAlias();
            UserInformationHelper.getInstance().fetchUserData(userId, null, rideCallback);
        }
    }

    public LiveData<RideStatus> getRideStatus() {
        return repository.getLiveResult();
    }

    public LiveValue<UserProfile> getRideLiveData() {
        return rideLiveData;
    }

    public boolean hasCapacity() {
        // For example, 3 filled of 4 seats gives true, and 4 of 4 gives false.
        return rideData.getFilledSeats() < rideData.getTotalSeats();
    }

    public void startTracking() {
        repository.transferPayment(tracker);
    }

    public void setTracker(PaymentRequest tracker) {
        this.tracker = tracker;
    }

    public void setRideData(RideState rideData) {
        this.rideData = rideData;
    }

    public void updateProgress(int progress) {
        // Updates local state first, then reports the same amount to the tracker.
        rideData.addProgress(progress);
        tracker.trackProgress(progress);
    }

    public void reload() {
        loadCurrentRide();
    }
}
