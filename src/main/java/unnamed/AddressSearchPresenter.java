package unnamed;

import java.util.List;

/**
 * Presenter of the US address search (AddressSearchFragment): the recent places the user picked
 * and the autocomplete search, as RecentSearchPresenter keeps and runs them.
 */
public class AddressSearchPresenter extends RecentSearchPresenter {

    public AddressSearchPresenter(SearchAddressRouteRepository repository) {
        super(repository);
    }

    /** Results of searchAddresses go to the given view. */
    public void attachView(ItemClickListener view) {
        setListener(view::onAddressesResult);
    }

    /** The recent places, newest first. */
    public List<PlaceDetails> getAddresses() {
        return getRecentSearches();
    }

    /** Stores the picked place as the newest recent place. */
    public void selectAddress(PlaceDetails place) {
        saveRecent(place);
    }

    public void searchAddresses(String tag, String text, boolean cityFilter, String location) {
        searchAddress(tag, text, cityFilter, location);
    }
}
