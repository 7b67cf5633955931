package unnamed;

import java.util.List;

/**
 * Callback of SearchAddressRouteRepository's autocomplete search: the places found, or the error.
 */
public interface SearchResultCallback {
    void onResult(List<PlaceDetails> places, Exception error);
}
