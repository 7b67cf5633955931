/*
 * Holds location request settings that are read from JSON under Gson SerializedName keys. The
 * field initializers supply fallbacks: balanced-power accuracy, a distance interval of -1 and a
 * time interval of 10. Accuracy, distance and time have getters, while the debug and dummy-data
 * flags can only be set.
 */
package unnamed;

import com.google.android.gms.location.LocationRequest;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("FieldCanBeLocal")
public class LocationConfig {

    @SerializedName("isDebug")
    private boolean isDebug;

    @SerializedName("accuracyPriority")
    private int accuracyPriority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY;

    @SerializedName("distanceInterval")
    private float distanceInterval = -1;

    @SerializedName("timeInterval")
    private long timeInterval = 10;

    @SerializedName("enableDummyData")
    private boolean enableDummyData;

    public int getAccuracyPriority() {
        return accuracyPriority;
    }

    public float getDistanceInterval() {
        return distanceInterval;
    }

    public long getTimeInterval() {
        return timeInterval;
    }

    public void setAccuracyPriority(int accuracyPriority) {
        this.accuracyPriority = accuracyPriority;
    }

    public void setDebug(boolean debug) {
        isDebug = debug;
    }

    public void setEnableDummyData(boolean enableDummyData) {
        this.enableDummyData = enableDummyData;
    }

    public void setTimeInterval(long timeInterval) {
        this.timeInterval = timeInterval;
    }
}
