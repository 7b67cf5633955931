/*
 * Holds one inbox message as a Realm object whose fields Gson can fill from the JSON keys in the
 * annotations. The public read, write and get methods delegate to the realmGet$ and realmSet$
 * accessors, which here read and write the backing fields directly. messageId is reachable only
 * through its accessor pair, and viewed has a writer but no public reader.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * Stores an inbox message in fields named after the wire keys, reached through the Realm accessors
 * of InboxMessageRealmProxyInterface.
 */
public class InboxMessage extends RealmObject implements InboxMessageRealmProxyInterface {

    @SerializedName("messageId")
    private String messageId;
    /**
     * The wire key "displayScreen_v2" fills this field.
     */
    @SerializedName("displayScreen_v2")
    private String displayScreenV2;
    /**
     * Boxed, so it stays null until set; getCreatedAtMillis depends on it being set.
     */
    @SerializedName("createdAt")
    private Long createdAt;
    @SerializedName("displayScreen")
    private String displayScreen;
    @SerializedName("messageDescription")
    private String messageDescription;
    /**
     * Primitive, so it reads false until set and can never be null.
     */
    @SerializedName("viewed")
    private boolean viewed;
    @SerializedName("thumbnailImage")
    private String thumbnailImage;

    public InboxMessage() {
        // refresh runs only when the runtime type also implements SyncableRealmModel; a plain
        // InboxMessage skips it.
        if (this instanceof SyncableRealmModel) {
            ((SyncableRealmModel) this).refresh();
        }
    }


    public String readDisplayScreen() {
        // Reads go through the accessor rather than the field, so a subclass that overrides
        // realmGet$displayScreen is honoured.
        return realmGet$displayScreen();
    }

    public String readDisplayScreenV2() {
        return realmGet$displayScreenV2();
    }


    public long getCreatedAtMillis() {
        // Unboxes the stored Long, so createdAt must be set first; a null value throws
        // NullPointerException here.
        return realmGet$createdAt();
    }

    public void writeCreatedAt(long value) {
        // The long is boxed into the Long field, so this writer never leaves createdAt null.
        realmSet$createdAt(value);
    }

    public void writeDisplayScreen(String value) {
        realmSet$displayScreen(value);
    }

    public void writeDisplayScreenV2(String value) {
        realmSet$displayScreenV2(value);
    }

    public void writeViewed(boolean value) {
        realmSet$viewed(value);
    }

    public String readMessageDescription() {
        return realmGet$messageDescription();
    }

    public String getThumbnailImage() {
        return realmGet$thumbnailImage();
    }

    public void writeMessageDescription(String value) {
        realmSet$messageDescription(value);
    }

    public void writeThumbnailImage(String value) {
        realmSet$thumbnailImage(value);
    }

    @Override
    public boolean realmGet$viewed() {
        return viewed;
    }

    @Override
    public void realmSet$viewed(boolean isViewed) {
        this.viewed = isViewed;
    }

    @Override
    public String realmGet$messageDescription() {
        return messageDescription;
    }

    @Override
    public void realmSet$messageDescription(String messageDescription) {
        this.messageDescription = messageDescription;
    }

    /**
     * Returns messageId; realmSet$messageId is its only writer.
     */
    @Override
    public String realmGet$messageId() {
        return messageId;
    }

    @Override
    public void realmSet$displayScreenV2(String displayScreenV2) {
        this.displayScreenV2 = displayScreenV2;
    }


    @Override
    public String realmGet$displayScreen() {
        return displayScreen;
    }

    @Override
    public void realmSet$displayScreen(String displayScreen) {
        this.displayScreen = displayScreen;
    }

    @Override
    public String realmGet$displayScreenV2() {
        return displayScreenV2;
    }

    @Override
    public String realmGet$thumbnailImage() {

        return thumbnailImage;
    }

    @Override
    public void realmSet$thumbnailImage(String thumbnailImage) {
        this.thumbnailImage = thumbnailImage;
    }

    @Override
    public void realmSet$messageId(String messageId) {
        this.messageId = messageId;
    }

    @Override
    public Long realmGet$createdAt() {

        return createdAt;
    }

    @Override
    public void realmSet$createdAt(Long createdAt) {
        this.createdAt = createdAt;
    }
}
