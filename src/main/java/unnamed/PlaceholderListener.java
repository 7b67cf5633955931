package unnamed;

/**
 * Listener that the legacy chat screen keeps for placeholder rows; it declares no callbacks of
 * its own.
 */
public interface PlaceholderListener {
}
