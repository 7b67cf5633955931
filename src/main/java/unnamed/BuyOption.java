package unnamed;

import java.io.Serializable;

/**
 * One way to buy a subscription that the backend offers with its plans.
 */
public class BuyOption implements Serializable {
}
