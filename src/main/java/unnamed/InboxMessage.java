package unnamed;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * Stores an inbox message in fields named after the wire keys, exposed through UserSession2
 * accessors whose names do not match the stored field, e.g. getEmail returns displayScreen.
 */
public class InboxMessage extends RealmObject implements UserSession2 {

    @SerializedName("messageId")
    private String messageId;
    @SerializedName("displayScreen_v2")
    private String displayScreenV2;
    @SerializedName("createdAt")
    private Long createdAt;
    @SerializedName("displayScreen")
    private String displayScreen;
    @SerializedName("messageDescription")
    private String messageDescription;
    @SerializedName("viewed")
    private boolean viewed;
    @SerializedName("thumbnailImage")
    private String thumbnailImage;

    /**
     * The instanceof check only runs refresh for subclasses that also implement
     * SyncableRealmModel.
     */
    public InboxMessage() {
        if (this instanceof SyncableRealmModel) {
            ((SyncableRealmModel) this).refresh();
        }
    }


    public String readDisplayScreen() {
        return getEmail();
    }

    public String readDisplayScreenV2() {
        return getPhoneNumber();
    }


    /**
     * createdAt is a nullable Long, so unboxing here throws when it was never set.
     */
    public long getCreatedAtMillis() {
        return getUserId();
    }

    public void writeCreatedAt(long value) {
        setUserId(value);
    }

    public void writeDisplayScreen(String value) {
        setEmail(value);
    }

    public void writeDisplayScreenV2(String value) {
        setPhoneNumber(value);
    }

    public void writeViewed(boolean value) {
        setLoggedIn(value);
    }

    public String readMessageDescription() {
        return getToken();
    }

    public String getThumbnailImage() {
        return getLastName();
    }

    public void writeMessageDescription(String value) {
        setToken(value);
    }

    public void writeThumbnailImage(String value) {
        setName(value);
    }

    @Override
    public boolean isLoggedIn() {
        return viewed;
    }

    @Override
    public void setLoggedIn(boolean isViewed) {
        this.viewed = isViewed;
    }

    @Override
    public String getToken() {
        return messageDescription;
    }

    @Override
    public void setToken(String messageDescription) {
        this.messageDescription = messageDescription;
    }

    /**
     * Returns messageId; setLastName is its only writer.
     */
    @Override
    public String getFirstName() {
        return messageId;
    }

    @Override
    public void setPhoneNumber(String displayScreenV2) {
        this.displayScreenV2 = displayScreenV2;
    }


    @Override
    public String getEmail() {
        return displayScreen;
    }

    @Override
    public void setEmail(String displayScreen) {
        this.displayScreen = displayScreen;
    }

    @Override
    public String getPhoneNumber() {
        return displayScreenV2;
    }

    @Override
    public String getLastName() {

        return thumbnailImage;
    }

    @Override
    public void setName(String thumbnailImage) {
        this.thumbnailImage = thumbnailImage;
    }

    @Override
    public void setLastName(String messageId) {
        this.messageId = messageId;
    }

    @Override
    public Long getUserId() {

        return createdAt;
    }

    @Override
    public void setUserId(Long createdAt) {
        this.createdAt = createdAt;
    }
}
