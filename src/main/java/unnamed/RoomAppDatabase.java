package unnamed;

import co.soldario.core.data.local.AppDatabase;

/**
 * Entry point of the app graph to the Room database (looked up through EntryPointAccessors).
 */
public interface RoomAppDatabase {

    AppDatabase appDatabase();
}
