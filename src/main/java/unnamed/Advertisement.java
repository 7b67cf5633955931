/*
 * Holds one advertisement as read from JSON by Gson, which fills the private fields through their
 * @SerializedName keys. The class has only getters, so nothing in it changes a field after
 * deserialization. A key absent from the JSON leaves its field at the Java default: null for
 * strings and the date, 0 for numbers, false for isClosed.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class Advertisement {

    @SerializedName("id")
    private String adId;

    @SerializedName("contentType")
    private String contentType;

    @SerializedName("contentUrl")
    private String contentUrl;

    @SerializedName("description")
    private String description;

    @SerializedName("expiryDate")
    private Date expiryDate;

    @SerializedName("viewLimit")
    private int viewLimit;

    /**
     * The JSON key is spelled "priorty", so a payload must use that exact spelling for priority to
     * be filled.
     */
    @SerializedName("priorty")
    private double priority;

    @SerializedName("repeatIntervalInMin")
    private int repeatIntervalInMin;

    @SerializedName("destinationUrl")
    private String destinationUrl;

    @SerializedName("isClosed")
    private boolean isClosed;

    @SerializedName("heightRatio")
    private int heightRatio;

    public String getContentType() {
        return contentType;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public String getDescription() {
        return description;
    }

    public String getDestinationUrl() {
        return destinationUrl;
    }

    public Date getExpiryDate() {
        return expiryDate;
    }

    public int getHeightRatio() {
        return heightRatio;
    }

    public String getAdId() {
        return adId;
    }

    public double getPriority() {
        return priority;
    }

    public int getRepeatIntervalInMin() {
        return repeatIntervalInMin;
    }

    public int getViewLimit() {
        return viewLimit;
    }

    public boolean isClosed() {
        return isClosed;
    }
}
