package unnamed;

import android.app.Application;
import android.content.Context;

/**
 * Holds the application that the graph is built for; ContextProvider and ApplicationProvider read
 * it.
 */
public final class ApplicationModule {
    private final Context context;

    public ApplicationModule(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public Application provideApplication() {
        return (Application) context.getApplicationContext();
    }
}
