package unnamed;

/**
 * The tag a pick-up or drop-off marker carries: the ride it belongs to (key), its booking status
 * (extra) and whether the marker is in its zoomed-in, active state.
 */
public class MarkerTag {

    private final String key;
    private final boolean zoomed;
    private final String extra;

    public MarkerTag(String key, boolean zoomed, String extra) {
        this.key = key;
        this.zoomed = zoomed;
        this.extra = extra;
    }

    public String getKey() {
        return key;
    }

    public String getRideId() {
        return key;
    }

    public String getExtra() {
        return extra;
    }

    public String getStatus() {
        return extra;
    }

    public boolean isZoomed() {
        return zoomed;
    }

    public boolean isActive() {
        return zoomed;
    }
}
