package unnamed;

/**
 * Null checks that raise AssertionError instead of NullPointerException.
 */
public class NullChecks {
    /**
     * Throws a {@link AssertionError} with a null check error message if {@code object} is null.
     */
    public static <T> void requireNonNull(T object, String label) throws AssertionError {
        if (object == null) {
            // For example, a null "userId" gives "userId can't be null."
            throw new AssertionError(label + " can't be null.");
        }
    }
}
