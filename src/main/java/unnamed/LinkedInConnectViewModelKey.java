package unnamed;

/**
 * Key of LinkedInConnectViewModel in the graph's view-model map: its class name.
 */
public final class LinkedInConnectViewModelKey {
    private LinkedInConnectViewModelKey() {}

    public static String provide() {
        return "co.soldario.linkedinconnect.viewmodel.LinkedInConnectViewModel";
    }
}
