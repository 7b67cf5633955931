package unnamed;

import java.io.Serializable;

/**
 * One line of a payment summary (a charge, discount or tax), as the backend sends it.
 */
public class PaymentSummaryItem implements Serializable {
}
