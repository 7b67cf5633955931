/*
 * Exposes the repository's list items as LiveData and forwards refresh requests to the
 * TrackingRepository it creates and owns.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import java.util.List;

public class ListViewModel extends androidx.lifecycle.ViewModel {

    private TrackingRepository repository = new TrackingRepository();

    public LiveData<List<ListItem>> getItems() {

        if(repository!=null){

            return repository.getItems();
        }
        return null;
    }

    public void refresh() {
        repository.refresh();
    }

}
