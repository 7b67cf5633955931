package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Model class for a feature URL configuration.
 */
public class FeatureUrlConfig {
    
    @SerializedName("url")
    private String url;
    
    /**
     * A primitive, so it defaults to false when absent.
     */
    @SerializedName("enable")
    private boolean enable;
    
    /**
     * Gets the URL for the feature.
     *
     * @return Feature URL
     */
    public String getUrl() {
        return url;
    }
    
    /**
     * Checks if the feature is enabled.
     *
     * @return true if feature is enabled, false otherwise
     */
    public boolean isEnabled() {
        return enable;
    }
}
