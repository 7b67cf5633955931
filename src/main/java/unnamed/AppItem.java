package unnamed;

/**
 * An app offered in the app chooser: its icon resource, name and a line below the name, as
 * ItemBinding shows them.
 */
public class AppItem {
    private final Integer appIconId;
    private final String name;
    private final String subText;

    public AppItem(Integer appIconId, String name, String subText) {
        this.appIconId = appIconId;
        this.name = name;
        this.subText = subText;
    }

    public Integer getAppIconId() {
        return appIconId;
    }

    public String getName() {
        return name;
    }

    public String getSubText() {
        return subText;
    }
}
