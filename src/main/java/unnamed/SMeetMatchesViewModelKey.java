package unnamed;

/**
 * Key of SMeetMatchesViewModel in the graph's view-model map: its class name.
 */
public final class SMeetMatchesViewModelKey {
    private SMeetMatchesViewModelKey() {}

    public static String provide() {
        return "co.soldario.sMeet.matches.viewmodel.SMeetMatchesViewModel";
    }
}
