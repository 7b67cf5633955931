/*
 * ViewModel that sends an imsi through its own BannerRepository and exposes that repository's
 * BannerResponse LiveData.
 */
package unnamed;

import androidx.lifecycle.LiveData;

public class StatusViewModel2
    extends androidx.lifecycle.ViewModel {
    private BannerRepository store;

    public StatusViewModel2() {
        this.store = new BannerRepository();
    }

    public void submit( String imsi ) {
        store.request( imsi );
    }

    public LiveData<BannerResponse> getResults() {
        return store.getResponse();
    }
}
