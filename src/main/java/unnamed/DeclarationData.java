package unnamed;

/**
 * What one declaration card shows: its tag, title, text and action label, and whether the user
 * must tick the confirmation box before the action is enabled.
 */
public class DeclarationData {

    private final String tagName;
    private final String title;
    private final String description;
    private final String actionText;
    private final boolean confirmationRequired;

    public DeclarationData(String tagName, String title, String description, String actionText,
            boolean confirmationRequired) {
        this.tagName = tagName;
        this.title = title;
        this.description = description;
        this.actionText = actionText;
        this.confirmationRequired = confirmationRequired;
    }

    public String getTagName() {
        return tagName;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getActionText() {
        return actionText;
    }

    public boolean isConfirmationRequired() {
        return confirmationRequired;
    }
}
