/*
 * Base queue type whose offer always throws UnsupportedOperationException.
 */
package unnamed;

public abstract class NoOfferAdapter<T> implements OfferableQueue<T> {
    @Override
    public final boolean offer(T value) {
        throw new UnsupportedOperationException("Should not be called");
    }
}
