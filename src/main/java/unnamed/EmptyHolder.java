package unnamed;

/**
 * Final class with no members.
 * Has no fields or methods, so instances carry no state.
 * Holds no state.
 */
public final class EmptyHolder {
}
