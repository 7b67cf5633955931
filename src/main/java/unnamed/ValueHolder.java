/*
 * A mutable box for one value, which may be null. It is marked not thread-safe, so shared use
 * needs outside locking.
 */
package unnamed;

import net.jcip.annotations.NotThreadSafe;

@NotThreadSafe
public class ValueHolder<T> {

    private T value;

    public ValueHolder(T value) {
        this.value = value;
    }

    public T getValue() {
        return this.value;
    }

    public void setValue(T value) {
        this.value = value;
    }

}
