package unnamed;

/**
 * Key of PostVehicleViewModel in the graph's view-model map: its class name.
 */
public final class PostVehicleViewModelKey {
    private PostVehicleViewModelKey() {}

    public static String provide() {
        return "co.soldario.smart.postvehicle.viewModel.PostVehicleViewModel";
    }
}
