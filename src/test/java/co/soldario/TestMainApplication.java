package co.soldario;

import android.content.pm.Signature;

import co.soldario.application.MainApplication;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.impl.WorkManagerImpl;

import com.squareup.picasso.Picasso;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import unnamed.SessionManager;
import unnamed.UserInformationHelper;

/**
 * The app as the tests boot it (robolectric.properties): MainApplication itself, after clearing
 * Picasso's, WorkManager's and the local broadcasts' process-wide singletons and the session's cached sign-in, which a new test's application
 * would otherwise find already set by the previous test in the same JVM (a real process starts
 * only once). Its package is signed, as an installed package always is.
 */
public class TestMainApplication extends MainApplication {

    @Override
    public void onCreate() {
        try {
            Field singleton = Picasso.class.getDeclaredField("singleton");
            singleton.setAccessible(true);
            singleton.set(null, null);
            // The same for the signed-in state the session and the user cache keep in fields.
            SessionManager session = SessionManager.getInstance();
            Constructor<SessionManager> fresh = SessionManager.class.getDeclaredConstructor();
            fresh.setAccessible(true);
            SessionManager blank = fresh.newInstance();
            for (Field field : SessionManager.class.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    field.set(session, field.get(blank));
                }
            }
            // WorkManager, made on demand from the app (MainApplication is its Configuration.Provider),
            // keeps the app that first made it.
            for (String name : new String[] {"sDelegatedInstance", "sDefaultInstance"}) {
                Field work = WorkManagerImpl.class.getDeclaredField(name);
                work.setAccessible(true);
                work.set(null, null);
            }
            // The local broadcast manager keeps the previous test's screens as receivers.
            Field broadcast = LocalBroadcastManager.class.getDeclaredField("mInstance");
            broadcast.setAccessible(true);
            broadcast.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        org.robolectric.Shadows.shadowOf(getPackageManager()).getInternalMutablePackageInfo(getPackageName())
                .signatures = new Signature[] {new Signature(getPackageName().getBytes())};
        super.onCreate();
        try {
            // The user cache also keeps the services of the app that first made it.
            Field user = UserInformationHelper.class.getDeclaredField("currentUser");
            user.setAccessible(true);
            user.set(UserInformationHelper.getInstance(), null);
            Method services = UserInformationHelper.class.getDeclaredMethod("initServices");
            services.setAccessible(true);
            services.invoke(UserInformationHelper.getInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
