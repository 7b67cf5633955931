/*
 * Holds an alert payload that Gson fills from JSON by the serialized name on each field: a title,
 * the alert text, a list of notification buttons, a cancelable flag, a notificationData string and
 * a type. Each field has a plain getter and setter, and nothing is checked or defaulted, so any
 * key missing from the JSON stays null.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AlertData {

  @SerializedName("title")
  private String title;
  @SerializedName("alert")
  private String alert;
  /**
   * The JSON key is buttonListData even though the field and its accessors say buttonList.
   */
  @SerializedName("buttonListData")
  private List<NotificationButton> buttonList;
  /**
   * A boxed Boolean, so a missing key gives null rather than false, and unboxing it then throws.
   */
  @SerializedName("cancelable")
  private Boolean cancelable;
  @SerializedName("notificationData")
  private String notificationData;
  @SerializedName("type")
  private String type;

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getAlert() {
    return alert;
  }

  public void setAlert(String alert) {
    this.alert = alert;
  }

  public List<NotificationButton> getButtonList() {
    return buttonList;
  }

  public void setButtonList(List<NotificationButton> buttonList) {
    this.buttonList = buttonList;
  }

  public Boolean getCancelable() {
    return cancelable;
  }

  public void setCancelable(Boolean cancelable) {
    this.cancelable = cancelable;
  }

  public String getNotificationData() {
    return notificationData;
  }

  public void setNotificationData(String notificationData) {
    this.notificationData = notificationData;
  }

  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

}
