/*
 * Builds lists of UPI payment apps for display from three sources: RechargeConfigManager's package
 * list, kept only for installed packages; saved entries from PaymentTransferConfigUtil; and cached
 * entries from SessionManager2. Each call returns a new list of new UpiApp objects, with icon and
 * label from PackageManager when the package is installed. With a null Context every install check
 * returns false and every lookup returns null. The provider is a lazily created singleton, and
 * getAllApps keeps the last package list in appPackages.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

public class UpiAppsProvider {
    private static final String TAG = UpiAppsProvider.class.getSimpleName();
    private List<String> appPackages = null;

    public static UpiAppsProvider instance;

    public static UpiAppsProvider getInstance() {
        if (instance == null) {
            instance = new UpiAppsProvider();
        }
        return instance;
    }

    /**
     * Any exception from the lookup, such as NameNotFoundException for a missing package, counts
     * as not installed.
     */
    public boolean isAppInstalled(String packageName, Context context) {
        if (context != null) {
            try {
                context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    public List<UpiApp> getAllApps(Context context) {

        List<UpiApp> upiApps = new ArrayList<>();
        RechargeConfigManager rechargeConfigManager = RechargeConfigManager.getInstance();
        // Replaced on each call; results follow the config's order and a null list gives an empty
        // result.
        appPackages = rechargeConfigManager.getUpiSupportApps();

        if (appPackages != null) {
            for (String packageName : appPackages) {
                if (isAppInstalled(packageName, context)) {
                    UpiApp upiApp = new UpiApp();
                    Drawable icon = getAppIcon(packageName, context);
                    // When a lookup fails the icon or label stays at whatever UpiApp starts with.
                    if (icon != null) {
                        upiApp.setIcon(icon);
                    }
                    String label = getAppLabel(packageName, context);
                    if (label != null) {
                        upiApp.setLabel(label);
                    }
                    upiApp.setPackageName(packageName);
                    upiApps.add(upiApp);
                }
            }
        }
        return upiApps;
    }

    /** The configured payment apps that are installed, the ones the user can pay with now. */
    public List<UpiApp> getAvailableApps(Context context) {
        // Same as getAllApps, so each call rereads the config and rechecks every package.
        return getAllApps(context);
    }

    public String getAppLabel(String packageName, Context context) {
        if (context != null) {
            try {
                // The display name PackageManager resolves for the package, or null if it is not
                // found.
                return String.valueOf(context.getPackageManager().getApplicationLabel(context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA)));
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    private Drawable getAppIcon(String packageName, Context context) {
        if (context != null) {
            try {
                // Null when the package is not found, after logging a warning.
                return context.getPackageManager().getApplicationIcon(packageName);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                Logger3.warn(TAG, "No App icon found" + packageName);
                return null;
            }
        }
        return null;
    }


    /**
     * Copies each non-null saved entry, even when its package is not installed; installation only
     * decides whether an icon is added. Label, name, type and system-app flag come from the saved
     * entry unchanged.
     */
    public List<UpiApp> getSavedApps(Context context) {

        List<UpiApp> upiApps = new ArrayList<>();

        PaymentTransferConfigUtil paymentTransferConfigUtil = PaymentTransferConfigUtil.getInstance();
        List<UpiApp> list = paymentTransferConfigUtil.getPaymentApps();
        if (list != null) {

            for (UpiApp app :
                    list) {
                UpiApp upiApp = new UpiApp();
                if (app != null) {
                    String packageName = app.getPackageName();
                    String appName = app.getAppName();
                    String type = app.getType();
                    String label = app.getLabel();
                    boolean isSystemApp = app.isSystemApp();
                    if (isAppInstalled(packageName, context)) {
                        Drawable icon = getAppIcon(packageName, context);
                        if (icon != null) {
                            upiApp.setIcon(icon);
                        }
                    }
                    upiApp.setSystemApp(isSystemApp);
                    upiApp.setAppName(appName);
                    upiApp.setLabel(label);
                    upiApp.setPackageName(packageName);
                    upiApp.setType(type);
                    upiApps.add(upiApp);
                }
            }
        }
        return upiApps;
    }

    /**
     * Like getSavedApps, but an installed app's label is looked up from PackageManager and can
     * become null, while the cached label is used only for apps that are not installed.
     */
    public List<UpiApp> getCachedApps(Context context) {

        List<UpiApp> upiApps = new ArrayList<>();
        SessionManager2 sessionManager2 = SessionManager2.getInstance();
        List<UpiApp> cache = sessionManager2.getApps();
        if (cache != null) {

            for (UpiApp app :
                    cache) {
                UpiApp upiApp = new UpiApp();
                if (app != null) {
                    String packageName = app.getPackageName();
                    String appName = app.getAppName();
                    String type = app.getType();

                    String label;
                    if (isAppInstalled(packageName, context)) {
                        Drawable icon = getAppIcon(packageName, context);
                        if (icon != null) {
                            upiApp.setIcon(icon);
                        }
                        label = getAppLabel(packageName, context);
                    } else {
                        label = app.getLabel();
                    }
                    upiApp.setAppName(appName);
                    upiApp.setLabel(label);
                    upiApp.setPackageName(packageName);
                    upiApp.setType(type);
                    upiApps.add(upiApp);
                }

            }
        }

        return upiApps;
    }

}
