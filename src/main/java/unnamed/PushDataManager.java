package unnamed;

import java.util.Map;

/**
 * Holds the data of the push the user last opened, for the screen the push starts; null when no
 * push is pending.
 */
public final class PushDataManager {

    private static final PushDataManager INSTANCE = new PushDataManager();

    private Map<String, Object> pushData;

    private PushDataManager() {
    }

    public static PushDataManager getInstance() {
        return INSTANCE;
    }

    public Map<String, Object> getPushData() {
        return pushData;
    }
}
