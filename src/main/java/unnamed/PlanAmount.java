package unnamed;

import java.io.Serializable;

/**
 * The price of a subscription plan, as the backend sends it.
 */
public class PlanAmount implements Serializable {
}
