/*
 * Returns one fixed, fully qualified class name string from a static getter.
 */
package unnamed;

public final class AppContextHolder {
    public static String getClassName(){
        return "co.soldario.smart.categoryform.viewModel.CategoryFormViewModel";
    }
}
