/*
 * Plain data holder for a place (id, coordinates, full and split address, city, state) that Gson
 * reads and writes using the keys in its SerializedName annotations; each field has a matching
 * getter and setter with no validation, so any field may be null.
 */
package unnamed;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

public class PlaceDetails {
    /**
     * Each key equals its field name, so the annotations pin the JSON keys and renaming a Java
     * field does not change the JSON format.
     */
    @SerializedName("placeId")
    private String placeId;
    @SerializedName("location")
    private LatLng location;
    @SerializedName("address")
    private String address;
    @SerializedName("mainAddress")
    private String mainAddress;
    @SerializedName("secondaryAddress")
    private String secondaryAddress;
    @SerializedName("city")
    private String city;
    @SerializedName("state")
    private String state;

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public LatLng getLocation() {
        return location;
    }

    public String getMainAddress() {
        return mainAddress;
    }

    public String getPlaceId() {
        return placeId;
    }

    public String getSecondaryAddress() {
        return secondaryAddress;
    }

    public String getState() {
        return state;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setLocation(LatLng location) {
        this.location = location;
    }

    public void setMainAddress(String mainAddress) {
        this.mainAddress = mainAddress;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public void setSecondaryAddress(String secondaryAddress) {
        this.secondaryAddress = secondaryAddress;
    }

    public void setState(String state) {
        this.state = state;
    }
}
