package unnamed;

/**
 * The state of one field of the sMart listing form: its config, whether it is shown (only shown
 * fields are validated and posted) and the message for a missing value.
 */
public abstract class FormField {

    private final CategoryFormData config;
    private boolean visible = true;

    protected FormField(CategoryFormData config) {
        this.config = config;
        this.visible = !config.isHidden();
    }

    public CategoryFormData getConfig() {
        return config;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /** The config's message, else "Please enter <name>". */
    public String getErrorMessage() {
        String message = config.getErrorMessage();
        return message != null && !message.isEmpty() ? message : "Please enter " + config.getName();
    }
}
