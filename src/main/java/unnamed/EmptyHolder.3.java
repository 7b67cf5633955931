package unnamed;

/**
 * Holds no state.
 */
public final class EmptyHolder {
}
