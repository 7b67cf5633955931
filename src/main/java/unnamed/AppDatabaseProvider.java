/*
 * Builds the AppDatabase through AppDatabaseModule from a NetworkModule and checks it with
 * Preconditions2.requireNonNullProvided.
 */
package unnamed;

import co.soldario.core.data.local.AppDatabase;

public final class AppDatabaseProvider
    implements Provider<AppDatabase> {
    public static AppDatabase provide(final NetworkModule instance) {
        return Preconditions2.requireNonNullProvided(AppDatabaseModule.INSTANCE.provideAppDatabase(instance));
    }
}
