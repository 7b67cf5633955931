/*
 * Holds one Custom Tabs session: the remote service, the callback that identifies the session and
 * an optional PendingIntent used as the session id. It forwards mayLaunchUrl hints to the service.
 * Before the call, the caller's extras are copied into a fresh Bundle and the session id is added
 * to the copy. The package-private getters expose the callback binder, component name and pending
 * intent.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.List;
import android.support.customtabs.ICustomTabsCallback;
import android.support.customtabs.ICustomTabsService;

public final class CustomTabsSessionWrapper {

    private final Object lock = new Object();
    private final ComponentName componentName;
    private final ICustomTabsService service;
    private final ICustomTabsCallback callback;
    private final PendingIntent sessionPendingIntent;

    CustomTabsSessionWrapper(ICustomTabsService service,
                             ICustomTabsCallback callback,
                             ComponentName componentName,
                             PendingIntent sessionPendingIntent) {
        this.service = service;
        this.callback = callback;
        this.componentName = componentName;
        this.sessionPendingIntent = sessionPendingIntent;
    }

    IBinder getBinder() {
        return callback.asBinder();
    }

    ComponentName getComponentName() {
        return componentName;
    }

    PendingIntent getPendingIntent() {
        return sessionPendingIntent;
    }

    /**
     * @return false if the remote call fails.
     */
    public boolean mayLaunchUrl(Uri url, Bundle extras,
                                List<Bundle> otherLikelyBundles) {
        Bundle bundle = copyWithSessionId(extras);
        try {
            return service.mayLaunchUrl(callback, url, bundle, otherLikelyBundles);
        } catch (RemoteException e) {
          // A failed remote call is reported as false instead of being thrown to the caller.
          return false;
        }
    }

    private void addSessionIdExtra(Bundle extra) {
        // With no pending intent, no session id extra is written, so the Bundle holds only the
        // caller's extras.
        if (sessionPendingIntent != null) {
            extra.putParcelable("android.support.customtabs.extra.SESSION_ID", sessionPendingIntent);
        }
    }

    private Bundle copyWithSessionId(Bundle extras) {
        // Copying into a new Bundle leaves the caller's extras unmodified; null extras yield a
        // Bundle that holds at most the session id.
        Bundle bundle = new Bundle();
      if (extras != null) {
            bundle.putAll(extras);
        }
        addSessionIdExtra(bundle);
        return bundle;
    }
}
