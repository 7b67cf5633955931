/*
 * Offers a one-time prompt, on devices from three specific manufacturers, that leads the user to
 * that manufacturer's auto-start settings screen. showAutoStartDialog checks Build.MANUFACTURER
 * and a stored flag, then shows a confirm dialog. Pressing OK calls openAutoStartSettings, which
 * picks a system component for that manufacturer, confirms some activity resolves it, and starts
 * it. Any exception there is logged. The singleton also copies the device ID into a static field
 * when it is first built.
 */
package co.soldario.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import co.soldario.R;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.List;

import unnamed.ConfirmDialog;
import unnamed.DeviceInfo;
import unnamed.Logger;
import unnamed.PreferenceStore;

@Instrumented
public class AutoStartHelper {
    /**
     * Empty until getInstance has been called once, because only the private constructor fills it.
     */
    public static String deviceId = "";
    private static AutoStartHelper instance = null;

    private AutoStartHelper() {
        initDeviceId();
    }

    /**
     * Builds the instance lazily on first call, and that first call also populates deviceId.
     */
    public static AutoStartHelper getInstance() {
        if (instance == null) {
            instance = new AutoStartHelper();
        }
        return instance;
    }

    private static void initDeviceId() {
        deviceId = DeviceInfo.getInstance().getDeviceId();
    }

    private void openAutoStartSettings(Activity activity, String manufacturer) {
        try {
            if (manufacturer != null) {
                Intent intent = new Intent();
                // The name is lower-cased so mixed-case values such as "Xiaomi" match the
                // lower-case labels. The caller already filters with equalsIgnoreCase, so one case
                // always applies here.
                switch (manufacturer.toLowerCase()) {
                    case "xiaomi":
                        intent.setComponent(new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"));
                        break;
                    case "oppo":
                        intent.setComponent(new ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"));
                        break;
                    case "vivo":
                        intent.setComponent(new ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"));
                        break;
                }
                // Resolving the intent first means startActivity runs only when the device
                // actually has that settings screen. With an empty result the method does nothing.
                List list = activity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                if (list.size() > 0) {
                    activity.startActivity(intent);
                }
            }
        } catch (Exception e) {
            // The failure is only logged. The dialog that triggered this has already been
            // dismissed and its flag saved, so the user gets no second prompt.
            Logger.error("HomeActivityHelper", "Failed to launch AutoStart Screen ", e);
        }
    }

    void showAutoStartDialog(Activity activity) {
        String manufacturer = Build.MANUFACTURER;
        if (manufacturer.equalsIgnoreCase("vivo") || manufacturer.equalsIgnoreCase("oppo")
                || manufacturer.equalsIgnoreCase("xiaomi")) {
                // Once this flag is true the dialog never appears again on this install.
                if (!PreferenceStore.getInstance().getBoolean("xiomi_security_dialog_visited", false)) {
                    ConfirmDialog dialog = new ConfirmDialog(activity, new ConfirmDialog.ConfirmListener() {
                        @Override
                        @SuppressLint("NonConstantResourceId")
                        public void onButtonClick(int buttonId, ConfirmDialog d) {
                            // Only the OK button opens settings. Every button press, including
                            // Cancel, dismisses the dialog.
                            if (buttonId == R.id.dialog_ok_btn) {
                                openAutoStartSettings(activity, manufacturer);
                            }
                            d.dismiss();
                        }
                    });
                    dialog.setTitleText("Permission Required");
                    dialog.setMessageText("Please enable auto start to perform soldaRio better in background ");
                    dialog.setPositiveText("Setting");
                    dialog.setNegativeText("Cancel");
                    // Not cancelable, so back or an outside tap cannot close it; the user must
                    // press a button.
                    dialog.setCancelable(false);
                    dialog.show();
                    // The flag is stored as soon as the dialog is shown, not when a button is
                    // pressed. Seeing the dialog once therefore counts as visited, whatever the
                    // user chooses.
                    PreferenceStore.getInstance().putBoolean("xiomi_security_dialog_visited", true);
                }
        }
    }
}
