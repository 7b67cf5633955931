package unnamed;

/**
 * Content of the recurring-subscription info sheet: its title.
 */
public class SubscriptionInfoModel {

    private final String title;

    public SubscriptionInfoModel(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
