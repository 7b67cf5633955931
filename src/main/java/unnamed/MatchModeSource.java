package unnamed;

/**
 * A screen part that tells when the sMeet match list comes on screen or leaves it.
 */
public interface MatchModeSource {

    /** Told when the match list is shown (true) or hidden (false). */
    interface MatchListener {
        void onMatchModeChanged(boolean isInMatchMode);
    }

    void addMatchModeListener(MatchListener listener);
}
