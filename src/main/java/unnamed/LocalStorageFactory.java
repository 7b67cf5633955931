package unnamed;

import android.app.Application;

/**
 * Provides the graph's LocalStorage. Called by ComponentFactory.
 */
public final class LocalStorageFactory {
    private LocalStorageFactory() {}

    public static LocalStorage provide(Application application) {
        return new LocalStorage(application);
    }
}
