package unnamed;

import androidx.room.Room;
import co.soldario.core.data.local.AppDatabase;

/**
 * Opens the app's Room database in the graph's local storage. Called by ComponentFactory.
 */
public final class AppDatabaseFactory {
    private AppDatabaseFactory() {}

    public static AppDatabase provide(LocalStorage localStorage) {
        return Room.databaseBuilder(localStorage.getContext(), AppDatabase.class, "soldario.db").build();
    }
}
