/*
 * Subclass of ApiError that adds no members of its own.
 */
package unnamed;

public class BaseFragmentStub extends ApiError {
}
