package unnamed;

/**
 * Address search and geocoding settings from the stored app config ("searchConfig" section),
 * with the defaults the search screens use.
 */
public class AppConfig2 {

    public static final AppConfig2 instance = new AppConfig2();

    public static AppConfig2 getInstance() {
        return instance;
    }

    public int getMinSearchLength() {
        return config().getInt("searchConfig.minSearchLength", 3);
    }

    /** Milliseconds of typing pause before a search runs. */
    public long getSearchDelay() {
        return config().getLong("searchConfig.searchDelay", 500L);
    }

    public long getSearchDelayMillis() {
        return getSearchDelay();
    }

    public int getMaxRecentSearches() {
        return config().getInt("searchConfig.maxRecentSearches", 10);
    }

    /** The reverse geocoding endpoint: the stored setting, else the backend's /maps/geocode. */
    public String getMapsUrl() {
        return config().getString("searchConfig.geocodeUrl", AppConfig3.getInstance().url("maps/geocode"));
    }

    public String geocodeUrl() {
        return getMapsUrl();
    }

    /** Days a geocoded address stays cached. */
    public int cacheDays() {
        return config().getInt("searchConfig.cacheDays", 7);
    }

    private static AppConfigStore config() {
        return AppConfigStore.getInstance();
    }
}
