/*
 * ViewModel that delegates ride search to a RideSearchRepository it creates itself: startSearch
 * and updateSearch forward their arguments unchanged, and getRideState exposes the repository's
 * search state LiveData for observers.
 */
package unnamed;

import android.location.Location;

import androidx.lifecycle.LiveData;

public class RideViewModel3 extends androidx.lifecycle.ViewModel {

	private RideSearchRepository rideSearchRepository = new RideSearchRepository();

	public LiveData<GoogleSignInResponse> getRideState() {
		return rideSearchRepository.getSearchState();
	}

	public void startSearch(String email, String securityToken, String searchId, Location currentlocation) {
		rideSearchRepository.startSearch(email, securityToken, searchId, currentlocation);
	}

	public void updateSearch(String email, String securityToken, String searchId, Location currentLocation) {
		rideSearchRepository.updateSearch(email, securityToken, searchId, currentLocation);
	}
}
