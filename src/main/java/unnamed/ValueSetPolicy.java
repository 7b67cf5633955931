/*
 * An enum with a single constant and no fields or methods.
 */
package unnamed;

public enum ValueSetPolicy {
    CHECK_SAME_VALUES_BEFORE_SET
}
