/*
 * Subclass of ApiError that adds no fields or methods.
 */
package unnamed;

public class BaseAppState extends ApiError {
}
