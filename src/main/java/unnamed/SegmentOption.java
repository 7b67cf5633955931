package unnamed;

/**
 * One choice of a SegmentedSelectorView: the key reported when it is picked, the label shown, and
 * whether it is the selected one.
 */
public class SegmentOption {
    private String key;
    private String label;
    private Boolean selected = Boolean.FALSE;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public Boolean getSelected() {
        return selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }
}
