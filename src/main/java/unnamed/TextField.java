package unnamed;

/**
 * A free-text field of the sMart listing form.
 */
public class TextField extends FormField {

    private String value = "";

    public TextField(CategoryFormData config) {
        super(config);
    }

    /** The text typed, trimmed; never null. */
    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value == null ? "" : value.trim();
    }
}
