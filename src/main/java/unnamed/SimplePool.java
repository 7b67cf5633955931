/*
 * Keeps up to a fixed number of objects in an array used as a stack. offer and releaseAll push at
 * the top, and acquire pops the most recently added object. size counts the occupied slots and is
 * also the next free index.
 */
package unnamed;

class SimplePool2<T> implements ObjectPool2<T> {

    private final Object[] elements;

    private int size;

    SimplePool2(int maxSize) {
        if (maxSize <= 0) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }
        elements = new Object[maxSize];
    }

    @Override
    public boolean offer(T element) {
        // A full pool rejects the element and returns false. Null elements are stored like any
        // other.
        if (size < elements.length) {
            elements[size++] = element;
            return true;
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T acquire() {
        if (size > 0) {
            final int lastPooledIndex = size - 1;
            T instance = (T) elements[lastPooledIndex];
            // Clearing the slot means the pool no longer holds the object it hands out.
            elements[lastPooledIndex] = null;
            size--;
            return instance;
        }
        return null;
    }

    @Override
    public void releaseAll(T[] elements, int elementCount) {
        // The count is clamped to the array length, so a count of 5 with a 3-element array copies
        // 3. Elements arriving once the pool is full are dropped without notice.
        elementCount = elementCount > elements.length ? elements.length : elementCount;

        for (int i = 0; i < elementCount; i++) {
            T element = elements[i];
            if (size < this.elements.length) {
                this.elements[size++] = element;
            }
        }
    }

}
