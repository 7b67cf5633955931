package unnamed;

/**
 * The stored fields of an InboxMessage, as Realm reads and writes them.
 */
public interface InboxMessageRealmProxyInterface {

    void realmSet$thumbnailImage(String thumbnailImage);

    /**
     * A boxed Long, so null can stand for no creation time.
     */
    Long realmGet$createdAt();

    String realmGet$displayScreen();

    void realmSet$displayScreen(String displayScreen);

    String realmGet$displayScreenV2();

    String realmGet$messageDescription();

    boolean realmGet$viewed();

    void realmSet$viewed(boolean viewed);

    void realmSet$messageDescription(String messageDescription);

    void realmSet$displayScreenV2(String displayScreenV2);

    String realmGet$messageId();

    String realmGet$thumbnailImage();

    void realmSet$createdAt(Long createdAt);

    void realmSet$messageId(String messageId);
}
