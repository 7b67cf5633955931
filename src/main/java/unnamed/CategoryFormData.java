package unnamed;

import java.util.List;

/**
 * The sMart listing form config as the CDN JSON gives it (Gson): the form has a title and its
 * fields; each field is a node of the same shape with a name, a type (text, number, picker,
 * list), the "/"-separated path its value takes in the posted JSON, a hint, the message shown
 * when it is left empty, its options (picker) or entries (list) and, for a list, how many
 * entries must be filled in.
 */
public class CategoryFormData {

    private String title;
    private String name;
    private String type;
    private String path;
    private String hint;
    private String errorMessage;
    private Integer minCount;
    private Boolean hidden;
    private List<ValueItem> options;
    private List<ValueItem> items;
    private List<CategoryFormData> fields;

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getHint() {
        return hint;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public Integer getMinCount() {
        return minCount;
    }

    public void setMinCount(Integer minCount) {
        this.minCount = minCount;
    }

    public boolean isHidden() {
        return hidden != null && hidden;
    }

    public List<ValueItem> getOptions() {
        return options;
    }

    public void setOptions(List<ValueItem> options) {
        this.options = options;
    }

    public List<ValueItem> getItems() {
        return items;
    }

    public void setItems(List<ValueItem> items) {
        this.items = items;
    }

    public List<CategoryFormData> getFields() {
        return fields;
    }
}
