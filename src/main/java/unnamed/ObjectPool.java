/*
 * Keeps up to 20 released objects of one type for reuse. obtain takes one from the queue, or calls
 * the subclass's create when the queue is empty. recycle drops the object once 20 are held.
 */
package unnamed;

import java.util.Queue;

/* Class-specific objects pool for recyclable object */
abstract class ObjectPool<T extends Poolable> {
    private final Queue<T> pool = QueueFactory.createQueue(20);

    T obtain() {
        T object = pool.poll();
        return (object == null) ? this.create() : object;
    }

    public void recycle(T object) {
        if (pool.size() < 20) {
            pool.offer(object);
        }
    }

    abstract T create();
}
