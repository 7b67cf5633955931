package co.soldario;

import co.soldario.application.MainApplication;
import com.squareup.picasso.Picasso;

import java.lang.reflect.Field;

/**
 * The app as the tests boot it (robolectric.properties): MainApplication itself, after clearing
 * Picasso's process-wide singleton, which a new test's application would otherwise find already
 * set by the previous test in the same JVM (a real process starts only once).
 */
public class TestMainApplication extends MainApplication {

    @Override
    public void onCreate() {
        try {
            Field singleton = Picasso.class.getDeclaredField("singleton");
            singleton.setAccessible(true);
            singleton.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
