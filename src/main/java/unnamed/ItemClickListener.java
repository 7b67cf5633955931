package unnamed;

import java.util.List;

/**
 * The US address search view as its presenter (AddressSearchPresenter) sees it: receives the
 * places found for the typed text (empty when it is too short to search), or the error.
 */
public interface ItemClickListener {
    void onAddressesResult(List<PlaceDetails> places, Exception error);
}
