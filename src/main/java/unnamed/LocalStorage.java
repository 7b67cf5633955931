package unnamed;

import android.content.Context;

/**
 * The app's local storage root in the DI graph: holds the application context that the Room
 * database and the stores beside it are opened with.
 */
public class LocalStorage {
    private final Context context;

    public LocalStorage(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Context getContext() {
        return context;
    }
}
