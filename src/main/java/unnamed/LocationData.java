package unnamed;

/**
 * A geographic point in degrees, with a settable address text.
 */
public interface LocationData {
    public double getLatitude();

    public double getLongitude();

    public String getAddress();

    public void setAddress(String formatted_address);

    public void setLatitude(double latitude);

    public void setLongitude(double longitude);

    /** The place's address components as a JSON array string, or null. */
    public String getJsonData();
}
