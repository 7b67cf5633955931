/*
 * Returns one fixed, fully qualified view model class name.
 */
package unnamed;

public final class ViewModelNameProvider {
  public static String getViewModelClassName() {
    return "co.soldario.contactSync.viewmodel.ContactSyncViewModel";
  }
}
