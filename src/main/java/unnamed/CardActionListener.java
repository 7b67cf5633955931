package unnamed;

/**
 * Told when the user taps connect or the profile on a sMeet match card.
 */
public interface CardActionListener {

    void onConnectClicked2(MatchCard card);

    void onProfileClicked2(MatchCard card);
}
