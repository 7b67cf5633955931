/*
 * Gathers the device's launcher activities and turns their application labels into a quoted,
 * comma-separated string, which is packed into a RemoteConfig payload and logged on a background
 * thread. A stored time under "appInstallCallDate" controls how often this runs:
 * shouldSendInstalledApps reads it and sendInstalledApps writes it. fetchInstalledApps returns the
 * list that sendInstalledApps takes, and a lazily created shared instance is available through
 * getInstance.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.util.Log;

import com.hypertrack.hyperlog.sridelog.soldaRioLog;

import java.util.Date;
import java.util.List;

public class InstalledAppsUtil {
    public static InstalledAppsUtil instance;
    private final String tag = "InstalledAppsUtil";
    public List<ResolveInfo> installedApps;

    public InstalledAppsUtil() {
    }

    static String buildAppLabels(List<ResolveInfo> resolveInfos, Context context) {
        return formatAppLabels(resolveInfos, context);
    }

    /**
     * Wraps each label in double quotes and joins them with commas, so the labels Maps and Mail
     * give "Maps","Mail". It returns null when the list is empty or every lookup fails.
     */
    private static String formatAppLabels(List<ResolveInfo> resolveInfos, Context context) {
        PackageManager packageManager = context.getPackageManager();
        String appLabels = null;
        for (ResolveInfo resolveInfo : resolveInfos) {
            try {
                // A package uninstalled since the query throws
                // NameNotFoundException and is skipped.
                String appLabel = String.valueOf(packageManager.getApplicationLabel(packageManager.getApplicationInfo(resolveInfo.activityInfo.packageName, PackageManager.GET_META_DATA)));
                if (appLabels != null) {
                    appLabels = appLabels + ",\"" + appLabel + "\"";
                } else {
                    appLabels = "\"" + appLabel + "\"";
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return appLabels;
    }

    public static InstalledAppsUtil getInstance() {
        if (instance == null) {
            instance = new InstalledAppsUtil();
        }
        return instance;
    }

    /**
     * Also stores the list in installedApps, replacing any earlier result.
     */
    public List<ResolveInfo> fetchInstalledApps(Context context) {
        List<ResolveInfo> launcherActivities = StaticUtils.getLauncherActivities(context);
        this.installedApps = launcherActivities;
        return launcherActivities;
    }

    public boolean shouldSendInstalledApps() {
        boolean shouldSend;
        // A stored value of 0 means no send time was ever recorded, so the first check returns
        // true. Otherwise the stored millisecond time is judged by StaticUtils.isOlderThanWeek.
        long lastSentTime = PreferenceStore.getInstance().getLong("appInstallCallDate", 0L);
        if (lastSentTime == 0) {
            shouldSend = true;
        } else {
            shouldSend = StaticUtils.isOlderThanWeek(lastSentTime);
        }
        return shouldSend;
    }

    public void sendInstalledApps(final Context context, final List<ResolveInfo> installedApps) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Runs off the calling thread. The timestamp is written only after the payload
                    // is built and logged, so an exception keeps the old time and the next check
                    // still returns true.
                    String buildAppLabels = InstalledAppsUtil.buildAppLabels(installedApps, context);
                    RemoteConfig appsPayload = RemoteConfig.Companion.builder().installedApps(buildAppLabels).build();
                    Logger3.info(tag, "Installed apps : " + JsonUtil.toJson(appsPayload));
                    PreferenceStore.getInstance().putLong("appInstallCallDate", new Date().getTime());
                } catch (Exception e) {
                    e.printStackTrace();
                    soldaRioLog.i(tag, Log.getStackTraceString(e));
                }
            }
        }).start();
    }
}
