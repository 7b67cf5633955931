/*
 * Static helpers that read facts about the running app from the platform: when it was first
 * installed, the name of the current process, whether its package has a foreground process,
 * whether it runs as an instant app, and whether it holds a permission. The helpers share no
 * state. Most catch every Throwable and return a fixed fallback instead of failing.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.google.android.gms.common.wrappers.InstantApps;

import java.lang.reflect.Method;
import java.util.List;

public final class AppEnvironment {

    /**
     * Reads firstInstallTime from this package's own PackageInfo. Any failure yields 0, which
     * looks the same as a zero timestamp.
     */
    public static long getFirstInstallTime(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(),0).firstInstallTime;
        } catch (Throwable unused) {
            return 0L;
        }
    }

    /**
     * Looks for the current pid first among running app processes and then among running services,
     * and returns the first entry that matches it.
     */
    public static String getProcessName(Context context) {
        try {
            int pid = android.os.Process.myPid();
            ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
            // The package name is the fallback for every path that finds no match. This includes
            // the catch block, which is also reached when a returned list is null.
            if (activityManager == null) {
                return context.getPackageName();
            }
            // Check running processes
            List<ActivityManager.RunningAppProcessInfo> runningProcesses = activityManager.getRunningAppProcesses();
            for (ActivityManager.RunningAppProcessInfo proc : runningProcesses) {
                if (proc != null && proc.pid == pid) {
                    return proc.processName;
                }
            }

            // Check running services
            @SuppressWarnings("deprecation")
            List<ActivityManager.RunningServiceInfo> runningServices = activityManager.getRunningServices(Integer.MAX_VALUE);
            for (ActivityManager.RunningServiceInfo service : runningServices) {
                if (service != null && service.pid == pid) {
                    return service.process;
                }
            }
            return context.getPackageName();
        } catch (Throwable t) {
            return context.getPackageName();
        }
    }

    /**
     * Answers true whenever the state cannot be worked out: no ActivityManager, no package name, a
     * null or empty process list, a foreground process without a package list, or any exception.
     * It answers false only after checking every foreground process and finding none that lists
     * this package.
     */
    public static boolean isAppInForeground(Context context) {
        try {
            String pkgName = context.getPackageName();
                ActivityManager mActivityManager = (ActivityManager) context.getSystemService(
                        Context.ACTIVITY_SERVICE);
            if (mActivityManager == null || pkgName == null) {
                return true;
            }
            List<ActivityManager.RunningAppProcessInfo> procInfos = mActivityManager.getRunningAppProcesses();
            if (procInfos == null || procInfos.size() == 0) {
                return true;
            }
            for (ActivityManager.RunningAppProcessInfo runningProcessInfo : procInfos) {
                if (runningProcessInfo != null && runningProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    String[] pkgList = runningProcessInfo.pkgList;
                    if (pkgList == null) {
                        return true;
                    }
                    for (String aPkgList : pkgList) {
                        if (pkgName.equals(aPkgList)) {
                            return true;
                        }
                    }
                }
            }
            return false;
        } catch (Throwable t) {
            return true;
        }
    }

    @SuppressWarnings("deprecation")
        public static boolean isInstantApp2(Context context) {
            // On API 26 and later the PackageManager answers directly. This call sits outside the
            // try, so an exception from it reaches the caller.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                return context.getPackageManager().isInstantApp();
            }

            // Alternative method for older versions
        try {
            // Below API 26 the static InstantApps.isInstantApp(Context) is found and called
            // through reflection. A non-Boolean result counts as false, and any failure falls
            // through to false.
            Method method = InstantApps.class.getMethod("isInstantApp", Context.class);
            Object result = method.invoke(null, context);
            return result instanceof Boolean && (Boolean) result;
        } catch (Throwable throwable) {
            // Ignore errors
        }

        return false;
    }

    public static boolean hasPermission(Context context, String permission) {
        PackageManager packageManager = context.getPackageManager();

        // Check if the app has the permission
        return packageManager.checkPermission(permission, context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
    }
}
