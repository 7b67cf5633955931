/*
 * Subclass of ApiError that adds no members, so it behaves as ApiError.
 */
package unnamed;

public class DefaultBase extends ApiError {
}
