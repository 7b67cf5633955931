package unnamed;

import android.graphics.drawable.Drawable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A payment app the user can pay with: a UPI app found by its package (icon and label from the
 * package manager), or the app's own in-app transfer (type "transfer"). Saved and cached as JSON
 * and handed on in intents, without the icon.
 */
public class UpiApp implements Serializable {

    private transient Drawable icon;
    @SerializedName("label")
    private String label;
    @SerializedName("packageName")
    private String packageName;
    @SerializedName("appName")
    private String appName;
    @SerializedName("type")
    private String type;
    @SerializedName("isSystemApp")
    private boolean systemApp;
    @SerializedName("url")
    private String url;

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    /** The app's name, as the analytics events log it. */
    public String getName() {
        return appName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isSystemApp() {
        return systemApp;
    }

    public void setSystemApp(boolean systemApp) {
        this.systemApp = systemApp;
    }

    /** The store page that installs the app when it is missing. */
    public String getUrl() {
        return url;
    }

    /** True for the in-app transfer entry rather than an outside app. */
    public boolean isTransfer() {
        return "transfer".equalsIgnoreCase(type);
    }
}
