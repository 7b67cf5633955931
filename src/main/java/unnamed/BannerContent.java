/*
 * Persistent banner record that Gson fills from JSON through the @SerializedName keys and Realm
 * stores as a model object. Every public getter and setter goes through the realmGet$/realmSet$
 * accessors rather than touching the fields. A subclass that overrides those accessors therefore
 * takes over storage, while plain instances keep their values in the fields. The constructor calls
 * refresh() only when the runtime object also implements SyncableRealmModel.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

import java.util.Date;

public class BannerContent extends RealmObject implements BannerContentRealmProxyInterface {
    @SerializedName("id")
    private String id;
    @SerializedName("description")
    private String description;
    @SerializedName("contentUrl")
    private String contentUrl;
    @SerializedName("contentType")
    private String contentType;
    @SerializedName("destinationUrl")
    private String destinationUrl;
    private boolean dismissed;
    /**
     * Gson fills this field from the key spelled "priorty", so the JSON must use that exact
     * spelling; the field name priority plays no part in the mapping.
     */
    @SerializedName("priorty")
    private double priority;
    @SerializedName("viewLimit")
    private int viewLimit;
    @SerializedName("repeatIntervalInMin")
    private int repeatIntervalInMin;
    @SerializedName("heightRatio")
    private int heightRatio;
    /**
     * Gson turns the expiryDate value into a Date using its configured date format, and a value it
     * cannot parse makes deserialization fail.
     */
    @SerializedName("expiryDate")
    private Date expiryDate;

    public BannerContent() {
        // managed proxy subclasses set up their object context on construction
        if (this instanceof SyncableRealmModel) {
            ((SyncableRealmModel) this).refresh();
        }
    }

    public boolean isDismissed() { return realmGet$dismissed(); }

    public void setDismissed(boolean dismissed) { realmSet$dismissed(dismissed); }

    public String getContentType() { return realmGet$contentType(); }

    public void setContentType(String contentType) { realmSet$contentType(contentType); }

    public String getContentUrl() { return realmGet$contentUrl(); }

    public void setContentUrl(String contentUrl) { realmSet$contentUrl(contentUrl); }

    public void setDescription(String description) { realmSet$description(description); }

    public String getDestinationUrl() { return realmGet$destinationUrl(); }

    public void setDestinationUrl(String destinationUrl) { realmSet$destinationUrl(destinationUrl); }

    public void setPriority(double priority) { realmSet$priority(priority); }

    public void setViewLimit(int viewLimit) { realmSet$viewLimit(viewLimit); }

    public void setRepeatIntervalInMin(int repeatIntervalInMin) { realmSet$repeatIntervalInMin(repeatIntervalInMin); }

    public int getHeightRatio() { return realmGet$heightRatio(); }

    public void setHeightRatio(int heightRatio) { realmSet$heightRatio(heightRatio); }

    /**
     * There is no public setId, so the id arrives only through Gson writing the field or through
     * realmSet$id.
     */
    public String getId() { return realmGet$id(); }

    public void setExpiryDate(Date expiryDate) { realmSet$expiryDate(expiryDate); }

    /**
     * The realmGet$/realmSet$ overrides below read and write the plain fields directly, and they
     * are the only route by which the public accessors above reach the stored values.
     */
    @Override
    public double realmGet$priority() { return priority; }

    @Override
    public void realmSet$priority(double priority) { this.priority = priority; }

    @Override
    public String realmGet$contentType() { return this.contentType; }

    @Override
    public String realmGet$contentUrl() { return this.contentUrl; }

    @Override
    public String realmGet$destinationUrl() { return this.destinationUrl; }

    @Override
    public void realmSet$contentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    @Override
    public String realmGet$description() {
        return this.description;
    }

    @Override
    public void realmSet$description(String description) { this.description = description; }

    @Override
    public void realmSet$contentType(String contentType) {
        this.contentType = contentType;
    }

    @Override
    public void realmSet$destinationUrl(String destinationUrl) { this.destinationUrl = destinationUrl; }

    @Override
    public int realmGet$viewLimit() { return viewLimit; }

    @Override
    public void realmSet$viewLimit(int viewLimit) { this.viewLimit = viewLimit; }

    @Override
    public void realmSet$dismissed(boolean dismissed) { this.dismissed = dismissed; }

    @Override
    public boolean realmGet$dismissed() { return this.dismissed; }

    @Override
    public void realmSet$repeatIntervalInMin(int repeatIntervalInMin) { this.repeatIntervalInMin = repeatIntervalInMin; }

    @Override
    public int realmGet$repeatIntervalInMin() { return this.repeatIntervalInMin; }

    @Override
    public void realmSet$heightRatio(int heightRatio) { this.heightRatio = heightRatio; }

    @Override
    public int realmGet$heightRatio() { return this.heightRatio; }

    @Override
    public String realmGet$id() { return this.id; }

    @Override
    public void realmSet$id(String id) { this.id = id; }

    @Override
    public void realmSet$expiryDate(Date expiryDate) { this.expiryDate = expiryDate; }

    @Override
    public Date realmGet$expiryDate() { return this.expiryDate; }
}
