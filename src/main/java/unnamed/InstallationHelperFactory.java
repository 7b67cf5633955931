package unnamed;

import android.content.Context;

/**
 * Provides the graph's InstallationHelper. Called by ComponentFactory.
 */
public final class InstallationHelperFactory {
    private InstallationHelperFactory() {}

    public static InstallationHelper provide(Context context, InstallationListener installationListener) {
        return new InstallationHelper(context, installationListener);
    }
}
