/*
 * Declares nothing of its own; all its members come from ApiError.
 */
package unnamed;

public class SimpleResponseModel extends ApiError {
}
