package co.soldario.myrides.recurring.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import unnamed.RecurringRideRepository;
import unnamed.RideInfo;
import unnamed.UserProfile;

/**
 * Holds the user and forwards ride queries and updates to the repository. The rides
 * LiveData is owned by the repository, not by this view model.
 */
public class RecurringRideViewModel extends ViewModel {
    private final RecurringRideRepository repository;
    private UserProfile user;

    public RecurringRideViewModel(RecurringRideRepository repository) {
        this.repository = repository;
    }

    /**
     * Passes whatever user is currently stored. If setUser was never called, this is
     * null.
     */
    public void fetchRecurringRides() {
        repository.fetchRecurringRides(user);
    }

    public LiveData<List<RideInfo>> getRides() {
        return repository.getRides();
    }

    public void setUser(UserProfile user) {
        this.user = user;
    }

    /**
     * The flag is forwarded unchanged. What it does to the ride's status is decided by the
     * repository.
     */
    public void updateRide(RideInfo rideInfo, boolean correctPickUpPoint) {
        repository.updateRideStatus(rideInfo, correctPickUpPoint);
    }
}
