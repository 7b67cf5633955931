package unnamed;

import java.io.Serializable;

/**
 * How a ride pass is paid for, handed on to the pass detail screen with the pass.
 */
public class PaymentDetail implements Serializable {
}
