package unnamed;

import java.util.List;
import java.util.Map;

/**
 * This installation of the app as the backend records it: device, app version, push token,
 * user, attribution and location. Sent as JSON by InstallationHelper.
 */
public class InstallationInfo {

    private String id;
    private String advertisingId;
    private String androidId;
    private String appCampaign;
    private String appInstallData;
    private String appMediaSource;
    private String appName;
    private Map<String, Object> attributionData;
    private String campaign;
    private String campaignTerm;
    private String deviceId;
    private String fcmToken;
    private String installationAddress;
    private String installationCity;
    private String installationEmail;
    private List<Number> installationLocation;
    private String installationPhone;
    private String locale;
    private String manufacturer;
    private String mediaSource;
    private String model;
    private String os;
    private String osVersion;
    private String packageName;
    private String pushType;
    private String sdkVersion;
    private String timeZone;
    private String userId;
    private String userName;
    private String uuid;
    private int versionCode;
    private String versionName;

    public String getId() {
        return id;
    }

    /** The push token of this installation. */
    public String getToken() {
        return fcmToken;
    }

    public String getAdvertisingId() {
        return advertisingId;
    }

    public void setAdvertisingId(String advertisingId) {
        this.advertisingId = advertisingId;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public void setAppCampaign(String appCampaign) {
        this.appCampaign = appCampaign;
    }

    public void setAppInstallData(String appInstallData) {
        this.appInstallData = appInstallData;
    }

    public void setAppMediaSource(String appMediaSource) {
        this.appMediaSource = appMediaSource;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAttributionData(Map<String, Object> attributionData) {
        this.attributionData = attributionData;
    }

    public void setCampaign(String campaign) {
        this.campaign = campaign;
    }

    public void setCampaignTerm(String campaignTerm) {
        this.campaignTerm = campaignTerm;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setFcmToken(String fcmToken) {
        this.fcmToken = fcmToken;
    }

    public void setInstallationAddress(String installationAddress) {
        this.installationAddress = installationAddress;
    }

    public void setInstallationCity(String installationCity) {
        this.installationCity = installationCity;
    }

    public void setInstallationEmail(String installationEmail) {
        this.installationEmail = installationEmail;
    }

    public void setInstallationLocation(List<Number> installationLocation) {
        this.installationLocation = installationLocation;
    }

    public void setInstallationPhone(String installationPhone) {
        this.installationPhone = installationPhone;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setMediaSource(String mediaSource) {
        this.mediaSource = mediaSource;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPushType(String pushType) {
        this.pushType = pushType;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
