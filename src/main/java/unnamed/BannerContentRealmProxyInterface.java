package unnamed;

import java.util.Date;

/**
 * The stored fields of a BannerContent, as Realm reads and writes them.
 */
public interface BannerContentRealmProxyInterface {

    double realmGet$priority();

    void realmSet$priority(double priority);

    String realmGet$contentType();

    String realmGet$contentUrl();

    String realmGet$destinationUrl();

    void realmSet$contentUrl(String contentUrl);

    String realmGet$description();

    void realmSet$description(String description);

    void realmSet$contentType(String contentType);

    void realmSet$destinationUrl(String destinationUrl);

    int realmGet$viewLimit();

    void realmSet$viewLimit(int viewLimit);

    void realmSet$dismissed(boolean dismissed);

    boolean realmGet$dismissed();

    void realmSet$repeatIntervalInMin(int repeatIntervalInMin);

    int realmGet$repeatIntervalInMin();

    void realmSet$heightRatio(int heightRatio);

    int realmGet$heightRatio();

    String realmGet$id();

    void realmSet$id(String id);

    void realmSet$expiryDate(Date expiryDate);

    Date realmGet$expiryDate();
}
