package unnamed;

/**
 * The stored fields of a BookingStatus, as Realm reads and writes them.
 */
public interface BookingStatusRealmProxyInterface {
    void realmSet$requestId(String requestId);
    String realmGet$declineReason();

    String realmGet$type();
    void realmSet$requestStatus(String requestStatus);

    String realmGet$requestId();
    void realmSet$type(String type);

    void realmSet$paymentSystem(String paymentSystem);
    String realmGet$paymentStatus();

    void realmSet$expired(boolean expired);
    boolean realmGet$expired();

    void realmSet$paymentStatusLabel(String paymentStatusLabel);
    String realmGet$paymentStatusLabel();

    void realmSet$declineReason(String declineReason);

    String realmGet$requestStatus();

    void realmSet$paymentStatus(String paymentStatus);

    String realmGet$paymentSystem();
}
