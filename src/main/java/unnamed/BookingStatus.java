package unnamed;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * A ride request's status, stored in Realm; its fields are reached through the Realm accessors of
 * BookingStatusRealmProxyInterface, or the write and read helpers named by field.
 */
public class BookingStatus extends RealmObject implements BookingStatusRealmProxyInterface {

  @SerializedName("type")
  private String type;

  @SerializedName("requestId")
  private String requestId;

  @SerializedName("requestStatus")
  private String requestStatus;

  @SerializedName("declineReason")
  private String declineReason;

  @SerializedName("isExpired")
  private boolean expired;

  @SerializedName("paymentStatus") private
  String paymentStatus;

  @SerializedName("paymentStatusLabel") private
  String paymentStatusLabel;

  @SerializedName("paymentSystem") private
  String paymentSystem;

  @SerializedName("bookerUserId")
  private String bookerUserId;

  /**
   * Each write helper stores its field through the field's Realm setter.
   */
  public void writeType(String type) {
    realmSet$type(type);
  }

  public void writeRequestId(String id) {
    realmSet$requestId(id);
  }

  public void writeRequestStatus(String status) {
    realmSet$requestStatus(status);
  }

  public void writeDeclineReason(String reason) {
    realmSet$declineReason(reason);
  }

  public void writeExpired(boolean expired) {
    realmSet$expired(expired);
  }

  public void writePaymentStatus(String status) {
    realmSet$paymentStatus(status);
  }

  public void writePaymentStatusLabel(String status) {
    realmSet$paymentStatusLabel(status);
  }

  public void writePaymentSystem(String system) {
    realmSet$paymentSystem(system);
  }

  public void writeBookerUserId(String id) {
    bookerUserId = id;
  }

  /** The user who made the request (booked the ride). */
  public String getBookerUserId() {
    return bookerUserId;
  }

  /**
   * Each read helper returns its field through the field's Realm getter.
   */
  public String readType() {
    return realmGet$type();
  }

  public String readRequestId() {
    return realmGet$requestId();
  }

  public String readRequestStatus() {
    return realmGet$requestStatus();
  }

  public String readPaymentStatus() {
    return realmGet$paymentStatus();
  }

  public String readPaymentStatusLabel() {
    return realmGet$paymentStatusLabel();
  }

  public String readPaymentSystem() {
    return realmGet$paymentSystem();
  }

  @Override
  public void realmSet$requestId(String value) {
    requestId = value;
  }

  @Override
  public String realmGet$declineReason() {
    return declineReason;
  }

  @Override
  public void realmSet$type(String value) {
    type = value;
  }

  @Override
  public String realmGet$requestId() {
    return requestId;
  }

  @Override
  public void realmSet$requestStatus(String value) { requestStatus = value; }

  @Override
  public String realmGet$type() { return type; }

  /** The request's direction as the server sends it under "type" ("sent" or "received"). */
  public String getRequestType() { return type; }

  /** Same as {@link #getRequestType}, the name the ride match card reads. */
  public String getDirection() { return type; }

  @Override
  public void realmSet$declineReason(String status) {
    declineReason = status;
  }

  @Override
  public String realmGet$requestStatus() {
    return requestStatus;
  }

  @Override
  public void realmSet$expired(boolean value) {
    expired = value;
  }

  @Override
  public boolean realmGet$expired() {
    return expired;
  }

  @Override
  public void realmSet$paymentStatus(String value) {
    paymentStatus = value;
  }

  @Override
  public String realmGet$paymentSystem() {
    return paymentSystem;
  }

  @Override
  public void realmSet$paymentStatusLabel(String value) {
    paymentStatusLabel = value;
  }

  @Override
  public String realmGet$paymentStatusLabel() {
    return paymentStatusLabel;
  }

  @Override
  public void realmSet$paymentSystem(String value) {
    paymentSystem = value;
  }

  @Override
  public String realmGet$paymentStatus() {
    return paymentStatus;
  }

  /**
   * Refresh runs only when a subclass also implements SyncableRealmModel.
   */
  public BookingStatus() {
    if (this instanceof SyncableRealmModel)
      ((SyncableRealmModel) this).refresh();
  }
}
