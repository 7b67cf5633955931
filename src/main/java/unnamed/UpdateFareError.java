package unnamed;

/**
 * The error of a failed fare update (code 0 for local failures).
 */
public class UpdateFareError extends ErrorInfo {
}
