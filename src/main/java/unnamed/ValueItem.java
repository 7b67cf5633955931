package unnamed;

/**
 * One value of a sMart form field: a picker option or list entry (key, label, value, selected)
 * or an uploaded image slot (its url as label, while it uploads, and the upload error).
 */
public class ValueItem {

    private String id;
    private String key;
    private String label;
    private String value;
    private transient boolean selected;
    private transient boolean loading;
    private transient String error;

    public ValueItem() {
    }

    public ValueItem(String key, String label, String value) {
        this.key = key;
        this.label = label;
        this.value = value;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean getLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }
}
