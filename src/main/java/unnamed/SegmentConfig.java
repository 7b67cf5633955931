package unnamed;

/**
 * State of a SegmentedSelectorView: the key of the option picked last (null before any pick).
 * The selector hands it to its listener with each pick.
 */
public class SegmentConfig {
    private String selectedKey;

    public void setSelectedKey(String selectedKey) {
        this.selectedKey = selectedKey;
    }
}
