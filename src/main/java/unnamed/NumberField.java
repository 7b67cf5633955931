package unnamed;

/**
 * A number field of the sMart listing form (price, kilometres...): its value is an Integer when
 * the text is a whole number, else the text itself.
 */
public class NumberField extends FormField {

    private Object value = "";

    public NumberField(CategoryFormData config) {
        super(config);
    }

    public Object getValue() {
        return value;
    }

    public void setValue(String text) {
        String trimmed = text == null ? "" : text.trim();
        try {
            value = Integer.valueOf(trimmed);
        } catch (NumberFormatException e) {
            value = trimmed;
        }
    }
}
