/*
 * Returns a fixed, fully qualified view model class name.
 */
package unnamed;

public final class PaymentSummaryViewModelName {
  public static String getViewModelClassName() {
    return "co.soldario.paymentsummary.viewmodel.PaymentSummaryViewModel";
  }
}
