package unnamed;

/**
 * Key of CategorySelectionViewModel in the graph's view-model map: its class name.
 */
public final class CategorySelectionViewModelKey {
    private CategorySelectionViewModelKey() {}

    public static String provide() {
        return "co.soldario.smart.categoryselection.viewmodel.CategorySelectionViewModel";
    }
}
