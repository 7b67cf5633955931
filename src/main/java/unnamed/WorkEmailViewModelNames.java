/*
 * Returns the fully qualified class name of the work-email view model as a constant string.
 */
package unnamed;

public final class WorkEmailViewModelNames {
    public WorkEmailViewModelNames() {
    }

    public static String getViewModelClassName() {
        return "co.soldario.workemail.enteremail.viewmodel.WorkEmailViewModel";
    }
}
