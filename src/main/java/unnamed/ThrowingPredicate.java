package unnamed;

// Functional interface for predicates that are allowed to throw.
@FunctionalInterface
public interface ThrowingPredicate<T> {
    /**
     * Callers must handle any Throwable, checked or not.
     */
    boolean test(T input) throws Throwable;
}
