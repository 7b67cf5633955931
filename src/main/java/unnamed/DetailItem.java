package unnamed;

/**
 * One row of the user-attributes detail list: a label, a secondary line and the detail value that
 * DetailItemBinding shows (a hyphen when the value is empty).
 */
public class DetailItem {
    private final String primaryText;
    private final String secondaryText;
    private final String detailText;

    public DetailItem(String primaryText, String secondaryText, String detailText) {
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.detailText = detailText;
    }

    public String getPrimaryText() {
        return primaryText;
    }

    public String getSecondaryText() {
        return secondaryText;
    }

    public String getDetailText() {
        return detailText;
    }
}
