package unnamed;

import java.io.Closeable;

/**
 * A subinterface of closeables which cannot throw checked exceptions
 */
public interface ClosableResource extends Closeable {
    /**
     * Callers can use try-with-resources without handling IOException.
     */
    @Override
    void close();  // overriding method declaring no exceptions to remove 'throwing checked exceptions' from 'close' method.
}
