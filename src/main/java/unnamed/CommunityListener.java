package unnamed;

/** Told which community was picked on the community list. */
public interface CommunityListener {

    void onCommunitySelected(CommunityModel model);
}
