/*
 * Returns a fixed, fully qualified view model class name for store details.
 */
package unnamed;

public final class StoreDetailViewModelName {
  public static String getViewModelClassName() {
    return "co.soldario.smart.storedetails.viewmodel.StoreDetailViewModel";
  }
}
