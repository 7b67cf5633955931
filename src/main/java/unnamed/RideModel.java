package unnamed;

import java.util.Objects;

/**
 * A selectable chip (e.g. a skill tag): its name and whether it is selected. Chips with the same
 * name are equal.
 */
public class RideModel {

    private String name;
    private boolean selected;
    private boolean checkable = true;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getText() {
        return name;
    }

    public String getChipText() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isCheckable() {
        return checkable;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RideModel && Objects.equals(name, ((RideModel) o).name);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(name);
    }
}
