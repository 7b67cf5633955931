/*
 * Object pool that runs acquire and release under one private lock, so concurrent callers never
 * touch the underlying simple pool at the same time.
 */
package unnamed;

import androidx.core.util.Pools;

public class SynchronizedPool<T> extends Pools.SimplePool<T> {
    private final Object lock = new Object();

    public SynchronizedPool(int maxPoolSize) {
        super(maxPoolSize);
    }

    @Override
    public boolean release(T instance) {
        synchronized (lock) {
            return super.release(instance);
        }
    }

    @Override
    public T acquire() {
        synchronized (lock) {
            return super.acquire();
        }
    }
}
