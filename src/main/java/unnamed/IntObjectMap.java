package unnamed;

/**
 * Int-to-object map kept in parallel arrays sorted by key, with lookups by binary search. Removal
 * only marks a slot DELETED, and compaction (gc) is deferred until an index, size or free space is
 * needed.
 */
public class IntObjectMap<E> implements Cloneable {
    /**
     * Sentinel compared by identity, so no stored value can be mistaken for a removed slot.
     */
    private static final Object DELETED = new Object();
    private boolean mGarbage = false;

    /**
     * Creates a new IntObjectMap containing no mappings.
     */
    public IntObjectMap() {
        this(10);
    }

    /**
     * Creates a new IntObjectMap containing no mappings that will not
     * require any additional memory allocation to store the specified
     * number of mappings.  If you supply an initial capacity of 0, the
     * map will be initialized with a light-weight representation
     * not requiring any additional array allocations.
     */
    public IntObjectMap(int initialCapacity) {
        if (initialCapacity == 0) {
            mKeys = ArrayUtils.EMPTY_INTS;
            mValues = ArrayUtils.EMPTY_OBJECTS;
        } else {
            // Capacity is rounded up to the size idealIntArraySize chooses.
            initialCapacity = ArrayUtils.idealIntArraySize(initialCapacity);
            mKeys = new int[initialCapacity];
            mValues = new Object[initialCapacity];
        }
    }

    /**
     * Compacts the arrays by dropping the entries marked as deleted.
     */

    private void gc() {
        // Stable compaction: live entries keep their key order. Vacated value slots are nulled so
        // they hold no references, and afterwards mSize counts only live entries.
        int n = mSize;
        int o = 0;
        int[] keys = mKeys;
        Object[] values = mValues;

        for (int i = 0; i < n; i++) {
            Object val = values[i];

            if (val != DELETED) {
                if (i != o) {
                    keys[o] = keys[i];
                    values[o] = val;
                    values[i] = null;
                }

                o++;
            }
        }

        mGarbage = false;
        mSize = o;
    }

    /**
     * Puts a key/value pair into the array, optimizing for the case where
     * the key is greater than all existing keys in the array.
     */
    public void put(int key, E value) {
        // Only a key above the current largest may be appended. Any other key goes through insert
        // to keep the keys sorted and to replace an equal key.
        if (mSize != 0 && key <= mKeys[mSize - 1]) {
            insert(key, value);
            return;
        }

        // Compacts only when full, reclaiming DELETED slots before growing.
        if (mGarbage && mSize >= mKeys.length) {
            gc();
        }

        int pos = mSize;
        if (pos >= mKeys.length) {
            int n = ArrayUtils.idealIntArraySize(pos + 1);

            int[] nkeys = new int[n];
            Object[] nvalues = new Object[n];

            System.arraycopy(mKeys, 0, nkeys, 0, mKeys.length);
            System.arraycopy(mValues, 0, nvalues, 0, mValues.length);

            mKeys = nkeys;
            mValues = nvalues;
        }

        mKeys[pos] = key;
        mValues[pos] = value;
        mSize = pos + 1;
    }

    /**
     * Removes all key-value mappings from this IntObjectMap.
     */
    public void clear() {
        // Nulls values to release them; the key array and capacity are kept.
        int n = mSize;
        Object[] values = mValues;

        for (int i = 0; i < n; i++) {
            values[i] = null;
        }

        mSize = 0;
        mGarbage = false;
    }

    /**
     * Creates a copy of this IntObjectMap.  The key and value objects are not
     * cloned.
     */
    @Override
    public IntObjectMap<E> clone() {
        IntObjectMap<E> clone = null;
        try {
            // The arrays are copied, so structural changes don't affect the original, but keys and
            // values are shared.
            clone = (IntObjectMap<E>) super.clone();
            clone.mKeys = mKeys.clone();
            clone.mValues = mValues.clone();
        } catch (CloneNotSupportedException cnse) {
            throw new AssertionError(cnse);
        }
        return clone;
    }

    /**
     * Returns true if the specified key has a mapping.
     */
    public boolean containsKey(int key) {
        return indexOfKey(key) >= 0;
    }

    /**
     * Returns true if the specified value has a mapping.
     */
    public boolean containsValue(E value) {
        return indexOfValue(value) >= 0;
    }

    /**
     * Gets the Object mapped from the specified key, or <code>null</code>
     * if no such mapping has been made.
     */
    public E get(int key) {
        return get(key, null);
    }

    /**
     * Gets the Object mapped from the specified key, or the specified Object
     * if no such mapping has been made.
     */
    public E get(int key, E valueIfKeyNotFound) {
        // Doesn't compact. A removed slot still holds its key, so the search finds it and the
        // DELETED value reports it as absent.
        int i = ArrayUtils.binarySearchInts(mKeys, mSize, key);

        if (i < 0 || mValues[i] == DELETED) {
            return valueIfKeyNotFound;
        } else {
            return (E) mValues[i];
        }
    }

    /**
     * Returns the index for which {@link #keyAt} would return the
     * specified key, or a negative number if the specified
     * key is not mapped.
     */
    public int indexOfKey(int key) {
        // Compacts first so the returned index matches keyAt/valueAt positions.
        if (mGarbage) {
            gc();
        }

        return ArrayUtils.binarySearchInts(mKeys, mSize, key);
    }

    /**
     * Returns an index for which {@link #valueAt} would return the
     * specified key, or a negative number if no keys map to the
     * specified value.
     * Beware that this is a linear search, unlike lookups by key,
     * and that multiple keys can map to the same value and this will
     * find only one of them.
     * Note also that unlike most collections' {@code indexOf} methods,
     * this method compares values using {@code ==} rather than {@code equals}.
     */
    public int indexOfValue(E value) {
        if (mGarbage) {
            gc();
        }

        for (int i = 0; i < mSize; i++)
            if (mValues[i] == value) {
                return i;
            }

        return -1;
    }

    /**
     * Returns true if the key/value map is empty.
     */
    public boolean isEmpty() {
        return size() == 0;
    }

    /**
     * Given an index in the range <code>0...size()-1</code>, returns
     * the key from the <code>index</code>th key-value mapping that this
     * IntObjectMap stores.
     <p>The keys corresponding to indices in ascending order are guaranteed to
     * be in ascending order, e.g., <code>keyAt(0)</code> will return the
     * smallest key and <code>keyAt(size()-1)</code> will return the largest
     * key.</p>
     */
    public int keyAt(int index) {
        if (mGarbage) {
            gc();
        }

        return mKeys[index];
    }

    /**
     * Adds a mapping from the specified key to the specified value,
     * replacing the previous mapping from the specified key if there
     * was one.
     */
    public void insert(int key, E value) {
        int i = ArrayUtils.binarySearchInts(mKeys, mSize, key);

        if (i >= 0) {
            mValues[i] = value;
        } else {
            // ~i is the insertion point. For keys [2,5,9], inserting 6 gives i = 2.
            i = ~i;

            // A DELETED slot at the insertion point lies between a smaller and a larger key, so
            // reusing it keeps the order without shifting.
            if (i < mSize && mValues[i] == DELETED) {
                mKeys[i] = key;
                mValues[i] = value;
                return;
            }

            if (mGarbage && mSize >= mKeys.length) {
                gc();

                // Search again because indices may have changed.
                i = ~ArrayUtils.binarySearchInts(mKeys, mSize, key);
            }

            if (mSize >= mKeys.length) {
                int n = ArrayUtils.idealIntArraySize(mSize + 1);

                int[] nkeys = new int[n];
                Object[] nvalues = new Object[n];

                System.arraycopy(mKeys, 0, nkeys, 0, mKeys.length);
                System.arraycopy(mValues, 0, nvalues, 0, mValues.length);

                mKeys = nkeys;
                mValues = nvalues;
            }

            // Shifts the tail right by one to open slot i.
            if (mSize - i != 0) {
                System.arraycopy(mKeys, i, mKeys, i + 1, mSize - i);
                System.arraycopy(mValues, i, mValues, i + 1, mSize - i);
            }

            mKeys[i] = key;
            mValues[i] = value;
            mSize++;
        }
    }

    /**
     * Removes the mapping at the given index.
     */
    public void remove(int i) {
        // Takes an array index, not a key. Removing an already removed slot does nothing.
        if (mValues[i] != DELETED) {
            mValues[i] = DELETED;
            mGarbage = true;
        }
    }

    /**
     * Replaces the mapping from the specified key to the specified value.
     * <p>
     * <p>Does nothing if the key is not already in the array.</p>
     * <p>
     * <p>This differs from {@code put(int, Object)} in that it does not
     * lengthen the array if a key is not already present.</p>
     *
     * @param key   The key of the mapping to replace.
     * @param value The value to replace the old value with.
     * @return The old value, or null if there was no mapping for the given key.
     */
    public E replace(int key, E value) {
        // Never adds a missing key. A null return can also mean the old value was null.
        int index = indexOfKey(key);
        if (index >= 0) {
            E oldValue = (E) mValues[index];
            mValues[index] = value;
            return oldValue;
        }
        return null;
    }

    /**
     * Returns the number of key-value mappings that this IntObjectMap currently stores.
     */
    public int size() {
        if (mGarbage) {
            gc();
        }

        return mSize;
    }


    /**
     * Given an index in the range <code>0...size()-1</code>, returns
     * the value from the <code>index</code>th key-value mapping that this
     * IntObjectMap stores.
     <p>The values corresponding to indices in ascending order are guaranteed
     * to be associated with keys in ascending order, e.g.,
     * <code>valueAt(0)</code> will return the value associated with the
     * smallest key and <code>valueAt(size()-1)</code> will return the value
     * associated with the largest key.</p>
     */
    public E valueAt(int index) {
        if (mGarbage) {
            gc();
        }

        return (E) mValues[index];
    }

    /**
     * Returns a string representation of this IntObjectMap, in a form
     * similar to {@link java.util.AbstractMap#toString}.
     */
    @Override
    public String toString() {
        // size() compacts, so mSize below counts only live entries.
        if (size() <= 0) {
            return "{}";
        }

        // Pre-sized at 28 characters per entry.
        StringBuilder buffer = new StringBuilder(mSize * 28);
        buffer.append('{');
        for (int i = 0; i < mSize; i++) {
            if (i > 0) {
                buffer.append(", ");
            }
            int key = keyAt(i);
            buffer.append(key);
            buffer.append('=');
            Object value = valueAt(i);
            // Prevents endless recursion when the map contains itself.
            if (value != this) {
                buffer.append(value);
            } else {
                buffer.append("(this Map)");
            }
        }
        buffer.append('}');
        return buffer.toString();
    }


    private int[] mKeys;
    private Object[] mValues;
    private int mSize;
}
