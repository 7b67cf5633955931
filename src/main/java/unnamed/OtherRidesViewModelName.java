package unnamed;

/**
 * Supplies a constant fully qualified view-model class name as a string.
 */
public final class OtherRidesViewModelName {
    public static String getViewModelClassName() {
        return "co.soldario.myrides.other.viewmodel.OtherRidesViewModel";
    }
}
