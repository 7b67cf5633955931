package unnamed;

import java.util.List;

/**
 * Receives the places found for a typed address (empty when the text is too short to search), or
 * the error that stopped the search.
 */
public interface SearchListener {
    void onSearchResults(List<PlaceDetails> places, Exception error);
}
