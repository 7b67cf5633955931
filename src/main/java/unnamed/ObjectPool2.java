/*
 * Contract for a generic pool: acquire an instance, offer one back, or release an array of
 * instances.
 */
package unnamed;

interface ObjectPool2<T> {
    T acquire();

    void releaseAll(T[] array,int length);

    boolean offer(T instance);
}
