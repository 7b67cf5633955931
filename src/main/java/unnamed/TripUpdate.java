package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * A change to one stored trip pushed by the server: its status and cab pool fields, or that it
 * was deleted.
 */
public class TripUpdate {

    @SerializedName("tripId")
    private String tripId;
    @SerializedName("tripStatus")
    private String tripStatus;
    @SerializedName("cabpoolStatus")
    private String cabpoolStatus;
    @SerializedName("cabpoolPricePerHead")
    private Double cabpoolPricePerHead;
    @SerializedName("totalCabpoolPrice")
    private Double totalCabpoolPrice;
    @SerializedName("isDeleted")
    private boolean deleted;

    public String getTripId() {
        return tripId;
    }

    public String getTripStatus() {
        return tripStatus;
    }

    public String getCabpoolStatus() {
        return cabpoolStatus;
    }

    public Double getCabpoolPricePerHead() {
        return cabpoolPricePerHead;
    }

    public Double getTotalCabpoolPrice() {
        return totalCabpoolPrice;
    }

    public boolean isDeleted() {
        return deleted;
    }
}
