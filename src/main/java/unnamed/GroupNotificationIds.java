package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Gives each notification group one summary notification id for the life of the process, so the
 * summary of a group is replaced rather than posted again.
 */
public final class GroupNotificationIds {
    private static final GroupNotificationIds INSTANCE = new GroupNotificationIds();
    /** Summary ids start well above the ids pushes use for themselves (fixed ids 50-110). */
    private static final int FIRST_ID = 1000;

    private final Map<String, Integer> ids = new HashMap<>();

    public static GroupNotificationIds getInstance() {
        return INSTANCE;
    }

    public synchronized int getId(String groupId) {
        Integer id = ids.get(groupId);
        if (id == null) {
            id = FIRST_ID + ids.size();
            ids.put(groupId, id);
        }
        return id;
    }
}
