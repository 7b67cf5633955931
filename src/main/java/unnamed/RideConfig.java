package unnamed;

import java.util.List;
import java.util.Map;

/**
 * Represents config for ride post UI.
 */
public class RideConfig {

    /**
     * Created lazily on first getInstance call and never rebuilt, so config changes after that
     * call are not seen by this class.
     */
    private static RideConfig instance;

    /**
     * Read once at construction; if the store has no config yet, every getter falls back to its
     * default.
     */
    private Map<String, Object> rootConfig = AppConfigStore.getInstance().getConfig();
    private Map<String, Object> postRideConfig;
    private Map<String, Object> editPriceConfig;

    private RideConfig(){
        if (rootConfig != null) {
            // Missing sections leave the nested maps null, which each getter treats as "use the
            // fallback". A value of another type throws ClassCastException here.
            this.postRideConfig = (Map<String, Object>) this.rootConfig.get("postRideConfig");
            if (postRideConfig != null) {
                this.editPriceConfig = (Map<String, Object>) this.postRideConfig.get("editPriceConfig");
            }
        }
    }

    public static RideConfig getInstance() {
        // No synchronization, so two threads racing on the first call can each build an instance.
        if(instance == null) {
            instance = new RideConfig();
        }
        return instance;
    }

    private boolean isEnabledForAndroid() {
        // The last entry that has a platform list decides the result
        boolean enabled = false;
        // Every entry in enableFor is scanned and a later entry with a platform list overwrites an
        // earlier result. For example, [{platform:[android]}, {platform:[ios]}] yields false.
        if (this.editPriceConfig != null && this.editPriceConfig.containsKey("enableFor")) {
            List<Map> enabledList = (List<Map>) this.editPriceConfig.get("enableFor");
            if (enabledList != null && !enabledList.isEmpty()) {
                for (Map map :
                        enabledList) {
                    List<String> enabledPlatformList = (List<String>) map.get("platform");
                    if (enabledPlatformList != null) {
                        // Matching is exact and case-sensitive against the lowercase string
                        // "android".
                        enabled = enabledPlatformList.contains("android");
                    }
                }
            }
        }
        return enabled;
    }

    private boolean isEnabledForCity(String cityCode) {
        // The last entry that has a city list decides the result
        boolean enabled = false;
        // A null city code is never enabled.
        if (cityCode != null) {
            if (this.editPriceConfig != null && this.editPriceConfig.containsKey("enableFor")) {
                List<Map> enabledList = (List<Map>) this.editPriceConfig.get("enableFor");
                if (enabledList != null && !enabledList.isEmpty()) {
                    for (Map map :
                            enabledList) {
                        List<String> enabledCityList = (List<String>) map.get("geoCity");
                        if (enabledCityList != null) {
                            // The code is lowercased before lookup, so config city lists must hold
                            // lowercase entries to match.
                            enabled = enabledCityList.contains(cityCode.toLowerCase());
                        }
                    }
                }
            }
        }
        return enabled;
    }

    /**
     * Get maximum Distance between source and destination in Meters
     *
     * @return distance in meters
     */
    public int getMaximumDistanceMeters () {
        // Returned when the section or key is absent or null. A non-integer number is truncated by
        // intValue, so 1500.7 gives 1500.
        int maxDistance = 50000; // fallback
        if (this.postRideConfig != null && this.postRideConfig.containsKey("rideMaximumDistanceInMeters")) {
            Number number = (Number) this.postRideConfig.get("rideMaximumDistanceInMeters");
            if (number != null) {
                maxDistance = number.intValue();
            }
        }
        return maxDistance;
    }

    /**
     * Get minimum Distance between source and destination in Meters
     *
     * @return distance in meters
     */
    public int getMinimumDistanceMeters () {
        int minDistance = 2000; //fallback
        if (this.postRideConfig != null && this.postRideConfig.containsKey("rideMinimumDistanceInMeters")) {
            Number number = (Number) this.postRideConfig.get("rideMinimumDistanceInMeters");
            if (number != null) {
                minDistance = number.intValue();
            }
        }
        return minDistance;
    }

    /**
     * Get target end hour of work to home time window.
     *
     * @return target end hour of work to home time window
     */
    public int getWorkToHomeEndTime () {
        // The hours are returned as configured, with no check that start is before end or that
        // either lies in 0..23.
        int endTime = 21; // fallback
        if (this.postRideConfig != null && this.postRideConfig.containsKey("workToHomeEndTime")) {
            Number number = (Number) this.postRideConfig.get("workToHomeEndTime");
            if (number != null) {
                endTime = number.intValue();
            }
        }
        return endTime;
    }

    /**
     * Get target start hour of work to home time window.
     *
     * @return target start hour of work to home time window
     */
    public int getWorkToHomeStartTime () {
        int startTime = 13; // fallback
        if (this.postRideConfig != null && this.postRideConfig.containsKey("workToHomeStartTime")) {
            Number number = (Number) this.postRideConfig.get("workToHomeStartTime");
            if (number != null) {
                startTime = number.intValue();
            }
        }
        return startTime;
    }

    public boolean isEnabledFor(String cityCode) {
        // Both checks scan enableFor independently, so the platform and city conditions may be met
        // by different entries.
        return isEnabledForAndroid() && isEnabledForCity(cityCode);
    }

    public boolean shouldShowNewIcon() {
        if (this.editPriceConfig != null && this.editPriceConfig.containsKey("shouldShowNewIcon")) {
            // A non-Boolean value throws ClassCastException, and a key present with a null value
            // throws NullPointerException on unboxing.
            return (Boolean) this.editPriceConfig.get("shouldShowNewIcon");
        }
        return false;
    }
}
