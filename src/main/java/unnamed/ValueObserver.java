package unnamed;

import androidx.lifecycle.Observer;

/**
 * The LiveData observer the screens register; a plain {@link Observer} under the name they use.
 */
public interface ValueObserver<T> extends Observer<T> {
}
