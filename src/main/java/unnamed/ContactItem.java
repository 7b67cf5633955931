package unnamed;

/**
 * One entry of the contact-us list: a title (how to reach us) and an optional subtitle (the
 * address or number).
 */
public class ContactItem {

    private final String title;
    private final String subtitle;

    public ContactItem(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }
}
