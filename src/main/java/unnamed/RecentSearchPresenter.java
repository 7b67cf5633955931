/*
 * Runs place autocomplete searches and keeps a capped recent-search list in preferences as JSON
 * under one key. Results go to the single listener given to setListener, and nothing is delivered
 * while it is null. The recent list is a LinkedHashMap keyed by place id, so insertion order is
 * age order: oldest first in storage, newest first when read back.
 */
package unnamed;

import co.soldario.application.MainApplication;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

@Instrumented
public class RecentSearchPresenter {

    private final SearchAddressRouteRepository repository;
    SearchListener listener;
    String countryCode = null;

    /**
     * Forwards repository results, including any error, to whichever listener is set when the
     * result arrives.
     */
    private final SearchResultCallback callback = new SearchResultCallback() {

        @Override
        public void onResult(List<PlaceDetails> locations, Exception e) {

            if (listener != null)
                listener.onSearchResults(locations, e);

        }
    };

    public RecentSearchPresenter(SearchAddressRouteRepository repository) {

        this.repository = repository;


    }

    private LinkedHashMap<String, PlaceDetails> loadRecentMap() {

        String placeMapJson;
        LinkedHashMap<String, PlaceDetails> placeMap = new LinkedHashMap<>();

        placeMapJson = PreferenceStore.getInstance().getString("Recent_Search_V2", null);
        Logger3.debug("placeMapJson ", "placeMapJson = " + placeMapJson);

        // A missing key and unparseable JSON both yield an empty map; parse errors are logged, not
        // thrown.
        if (placeMapJson != null){
            try {
                Type type = new TypeToken<LinkedHashMap<String, PlaceDetails>>() {
                }.getType();
                Gson gson = new Gson();
                placeMap = GsonInstrumentation.fromJson(gson, placeMapJson, type);
            } catch (Exception e){
                Logger3.error("SearchAddressPresenter", e);
            }
        }

        return placeMap;
    }

    /**
     * Only queries longer than four characters are trimmed, and a null query counts as long
     * enough. Example with a minimum of 3: "ab " (length 3) passes untrimmed, while "  ab  " trims
     * to "ab" and fails.
     */
    private boolean isQueryLongEnough(String query) {

        int minLength = AppConfig2.getInstance().getMinSearchLength();


        String temp = query;

        if (query != null && query.length() > 4) {
            temp = query.trim();
        }

        return temp == null || temp.length() >= minLength;
    }

    public void saveRecent(PlaceDetails place) {

        LinkedHashMap<String, PlaceDetails> placeMap = loadRecentMap();

        // Gson can return null, for example when the stored text is the JSON literal null.
        if (placeMap == null) {
            placeMap = new LinkedHashMap<>();
        }

        if (place != null) {
            // Removing before putting moves a repeated place to the end; put alone would keep its
            // old position.
            placeMap.remove(place.getPlaceId());
            placeMap.put(place.getPlaceId(), place);
            List<PlaceDetails> starredList1 = new ArrayList<>(placeMap.values());
            int maxRecents = AppConfig2.getInstance().getMaxRecentSearches();
            // The snapshot is taken after insertion, so index 0 is the oldest entry, and only one
            // entry is dropped per save. Example: with a maximum of 10, the eleventh distinct
            // place evicts the first.
            if (placeMap.size() > maxRecents) {
                placeMap.remove(starredList1.get(0).getPlaceId());
            }
        }

        String jsonToSave;

        Gson gson = new Gson();
        jsonToSave = GsonInstrumentation.toJson(gson, placeMap);

        PreferenceStore.getInstance().putString("Recent_Search_V2", jsonToSave);

    }

    public List<PlaceDetails> getRecentSearches() {


        ArrayList<PlaceDetails> data = new ArrayList<>();


        try {
            // Recents are read only while a listener is set; otherwise an empty list is returned.
            if (listener != null) {

                LinkedHashMap<String, PlaceDetails> placeMap = loadRecentMap();
                data = new ArrayList<PlaceDetails>(placeMap.values());

            }
        } catch (Exception e) {
            e.printStackTrace(System.err);
        }
        Collections.reverse(data);

        return data;
    }

    public void searchAddress(String type, String searchText, boolean isSuggest, String sessionToken) {

        // The country code is resolved once and cached, and the feature-flag value is preferred
        // over the network-derived one.
        if (this.countryCode == null) {
            if (FeatureFlags.getInstance().getCountryCode() != null) {
                this.countryCode = FeatureFlags.getInstance().getCountryCode();
            } else {
                this.countryCode = NetworkUtils.getCountryCode(MainApplication.getAppContext());
            }
        }

        if (isQueryLongEnough(searchText)) {
            repository.getAutoCompletePlacesForText(searchText, isSuggest, countryCode, sessionToken, callback);
        } else {
            if (listener != null)
                listener.onSearchResults(new ArrayList<PlaceDetails>(), null);
        }

    }

    public void setListener(SearchListener listener) {

        this.listener = listener;

    }
}
