/*
 * Functional interface that is a Supplier returning a value of T.
 */
package unnamed;

import androidx.core.util.Supplier;


@FunctionalInterface
public interface ValueProvider<T> extends Supplier<T> {

    @Override
    T get();
}
