package unnamed;

import java.util.List;

/**
 * Placeholder handler for the reco-action list type that provides no actions.
 */
public class NullRecoActionList implements NotificationHandler {

    NullRecoActionList() {}

    /* ---------- NotificationHandler ---------- */

    @Override
    public boolean isActive(final NotificationBuilder nb) {
        // Activity follows the builder's enabled flag, even though this type offers nothing.
        return nb.isEnabled();
    }

    @Override
    public void onUpdate(final NotificationBuilder notifyBuilder) {
        // no updates required for placeholder
    }

    /**
     * Returns null, not an empty list, so callers must handle null.
     */
    @Override
    public List<NotificationItem> getActions(final NotificationBuilder nb) {
        // no action items available
        return null;
    }

    @Override
    public NotificationAction getAction(final NotificationBuilder nb) {
        return null;
    }

    @Override
    public String getTypeName() {
        return "RecoActionListTypeNH";
    }
}
