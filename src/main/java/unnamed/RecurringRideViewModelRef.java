package unnamed;

/**
 * Holds the fully qualified class name of RecurringRideViewModel.
 */
public final class RecurringRideViewModelRef {
    /**
     * Returns the name as a string so callers do not need a compile-time reference to the class.
     */
    public static String getViewModelClassName(){
        return "co.soldario.myrides.recurring.viewmodel.RecurringRideViewModel";
    }
}
