package unnamed;

/**
 * A field of the sMart listing form whose value is picked from the config's options.
 */
public class PickerField extends FormField {

    private ValueItem selectedValue;

    public PickerField(CategoryFormData config) {
        super(config);
    }

    public ValueItem getSelectedValue() {
        return selectedValue;
    }

    /** Selects the option (null clears) and marks it selected among the config's options. */
    public void setSelectedValue(ValueItem selectedValue) {
        this.selectedValue = selectedValue;
        if (getConfig().getOptions() != null) {
            for (ValueItem option : getConfig().getOptions()) {
                option.setSelected(option == selectedValue);
            }
        }
    }
}
