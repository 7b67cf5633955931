package unnamed;

import java.io.Serializable;

/**
 * The total that a payment summary asks the user to pay, as the backend sends it.
 */
public class PayableAmount implements Serializable {
}
