package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A field of the sMart listing form made of several entries (e.g. photos, features); the
 * entries live in the config so the form keeps them across redraws.
 */
public class ListField extends FormField {

    public ListField(CategoryFormData config) {
        super(config);
        if (config.getItems() == null) {
            config.setItems(new ArrayList<>());
        }
    }

    public List<ValueItem> getItems() {
        return getConfig().getItems();
    }
}
