/*
 * Single-method source that accepts an Observer of T or of any supertype.
 */
package unnamed;

@FunctionalInterface
public interface Subscribable<T>
{

    public abstract void subscribe(Observer<? super T> observer);
}
