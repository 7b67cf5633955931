package unnamed;

import java.io.Serializable;

/**
 * The terms and conditions shown with a payment or subscription offer, as the backend sends them.
 */
public class TermsAndConditions implements Serializable {
}
