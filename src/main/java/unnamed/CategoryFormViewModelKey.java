package unnamed;

/**
 * Key of CategoryFormViewModel in the graph's view-model map: its class name.
 */
public final class CategoryFormViewModelKey {
    private CategoryFormViewModelKey() {}

    public static String provide() {
        return "co.soldario.smart.categoryform.viewModel.CategoryFormViewModel";
    }
}
