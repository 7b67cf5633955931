package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.WeakHashMap;

/**
 * A linked map whose iterators stay usable when entries are removed or added while iterating.
 * @param <K> the type of keys maintained by this map
 * @param <V> the type of mapped values
 */
public class SafeIterableMap<K, V> implements Iterable<Map.Entry<K, V>> {

    /**
     * head is the eldest entry and tail the newest. Both are null when the map is empty.
     */
    Node<K, V> head;
    private Node<K, V> tail;
    // Iterators are held weakly, so they need not be removed by hand.
    private final WeakHashMap<NodeRemovalListener<K, V>, Boolean> iterators = new WeakHashMap<>();
    /**
     * Kept in step by addNode and remove, so size() never walks the list.
     */
    private int size = 0;

    /**
     * Linear scan from head using equals. Returns null when the key is absent.
     */
    protected Node<K, V> findNode(K k) {
        Node<K, V> currentNode = head;
        while (currentNode != null) {
            if (currentNode.key.equals(k)) {
                break;
            }
            currentNode = currentNode.next;
        }
        return currentNode;
    }

    public Iterator<Map.Entry<K, V>> descendingIterator() {
        DescendingIterator<K, V> iterator = new DescendingIterator<K, V>(tail, head);
        // Registering the iterator is what lets remove() notify it. The Boolean value is never
        // read.
        iterators.put(iterator, false);
        return iterator;
    }

    public IteratorWithAdditions iteratorWithAdditions() {
        IteratorWithAdditions iterator = new IteratorWithAdditions();
        iterators.put(iterator, false);
        return iterator;
    }

    /**
     * Returns null on an empty map, and likewise for newest().
     */
    public Map.Entry<K, V> eldest() {
        return head;
    }

    public Map.Entry<K, V> newest() {
        return tail;
    }

    @Override
    public Iterator<Map.Entry<K, V>> iterator() {
        AscendingIterator<K, V> iterator = new AscendingIterator<K, V>(head, tail);
        iterators.put(iterator, false);
        return iterator;
    }

    /**
     * If the specified key is not already associated with a value, associates it with the given
     * value.
     *
     * @param key   key with which the specified value is to be associated
     * @param value value to be associated with the specified key
     * @return the previous value associated with the specified key, null if there was no mapping
     * for the key.
     */
    public V putIfAbsent(K key, V value) {
        // An existing mapping is never replaced. Its current value is returned unchanged.
        Node<K, V> entry = findNode(key);
        if (entry != null) {
            return entry.value;
        }
        addNode(key, value);
        return null;
    }

    /**
     * Appends at the tail, so iteration order is insertion order. It does not check for duplicate
     * keys; callers must look the key up first.
     */
    Node<K, V> addNode(K key, V value) {
        Node<K, V> newNode = new Node<>(key, value);
        size++;
        if (tail == null) {
            head = newNode;
            tail = newNode;
            return newNode;
        }

        tail.next = newNode;
        newNode.prev = tail;
        tail = newNode;
        return newNode;
    }

    /**
     * Removes the mapping for a key from this map if it is present.
     *
     * <p>Returns the value to which this map previously associated the key, or {@code null} if the
     * map contained no mapping for the key.
     *
     * <p>The map will not contain a mapping for the specified key once the call returns.
     *
     * @param k key whose mapping is to be removed from the map
     * @return the {@code v} value or null
     */
    public V remove(K k) {
        Node<K, V> toRemove = findNode(k);
        if (toRemove == null) {
            return null;
        }
        size--;
        // Iterators are notified while the node is still linked, so they can follow its prev/next
        // to reposition.
        if (!iterators.isEmpty()) {
            for (NodeRemovalListener<K, V> iter : iterators.keySet()) {
                iter.onNodeRemoved(toRemove);
            }
        }

        Node<K, V> prev = toRemove.prev;
        if (prev != null) {
            prev.next = toRemove.next;
        } else {
            head = toRemove.next;
        }

        Node<K, V> next = toRemove.next;
        if (next != null) {
            next.prev = prev;
        } else {
            tail = prev;
        }
        // Detached links mean a stale reference to this node cannot reach back into the list.
        toRemove.next = null;
        toRemove.prev = null;
        return toRemove.value;
    }

    /**
     * Returns the number of elements in this map.
     *
     * @return the number of elements in this map.
     */
    public int size() {
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SafeIterableMap)) {
            return false;
        }
        SafeIterableMap<?, ?> map = (SafeIterableMap<?, ?>) obj;
        // Entries are compared pairwise in order, so maps with the same entries in a different
        // order are not equal.
        if (size() != map.size()) {
            return false;
        }
        final Iterator<Entry<K, V>> iterator1 = iterator();
        final Iterator<?> iterator2 = map.iterator();
        while (iterator1.hasNext() && iterator2.hasNext()) {
            Entry<K, V> next1 = iterator1.next();
            Object next2 = iterator2.next();
            if ((next1 == null && next2 != null) || (next1 != null && !next1.equals(next2))) {
                return false;
            }
        }

        return !iterator1.hasNext() && !iterator2.hasNext();
    }

    @Override
    public int hashCode() {
        // A sum of entry hashes, so maps that are equal under equals() get equal hashes.
        int h = 0;
        for (final Iterator<Entry<K, V>> i = iterator(); i.hasNext(); ) {
            h += i.next().hashCode();
        }
        return h;
    }

    public String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("[");
        for (final Iterator<Entry<K, V>> iterator = iterator(); iterator.hasNext(); ) {
            builder.append(iterator.next().toString());
            if (iterator.hasNext()) {
                builder.append(", ");
            }
        }
        builder.append("]");
        return builder.toString();
    }

    static class Node<K, V> implements Entry<K, V> {
        final K key;
        final V value;
        Node<K, V> next;
        Node<K, V> prev;

        Node(K key, V value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public K getKey() {
            return key;
        }

        @Override
        public V getValue() {
            return value;
        }

        @Override
        public V setValue(V value) {
            // Entries are immutable. A value is changed by removing and re-adding the key.
            throw new UnsupportedOperationException("An entry modification is not supported");
        }

        @Override
        public String toString() {
            return key + "=" + value;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof SafeIterableMap.Node)) {
                return false;
            }
            final Node<?, ?> entry = (Node<?, ?>) obj;
            return key.equals(entry.key) && value.equals(entry.value);
        }

        @Override
        public int hashCode() {
            // Key hash XOR value hash. For example, hashes 6 and 3 give 5.
            return key.hashCode() ^ value.hashCode();
        }
    }

    /**
     * Walks from current to end inclusive. end is fixed when the iterator is created, so entries
     * added later are not visited.
     */
    private abstract static class BaseIterator<K, V> extends NodeRemovalListener<K, V>
            implements Iterator<Entry<K, V>> {
        Node<K, V> current;
        Node<K, V> end;
        BaseIterator(Node<K, V> current, Node<K, V> end) {
            this.end = end;
            this.current = current;
        }

        @Override
        public void onNodeRemoved(Node<K, V> node) {
            // Removing the only node left to visit ends the iteration.
            if (end == node && node == current) {
                // we've just removed the last one
                current = null;
                end = null;
            }

            // if the removed node is `end`, move `end` back by one
            if (end == node) {
                // Pulls end back toward current so the iterator stops at the new last node.
                end = backward(end);
            }

            if (current == node) {
                // Runs after end is adjusted, and while node is still linked, so advance() can
                // step off it.
                current = advance();
            }
        }

        private Node<K, V> advance() {
            // A null end means the range is used up. next() then returns null instead of throwing.
            if (current == end || end == null) {
                return null;
            }
            return forward(current);
        }

        @Override
        public boolean hasNext() {
            return current != null;
        }
        @Override
        public Entry<K, V> next() {
            Node<K, V> result = current;
            current = advance();
            return result;
        }

        abstract Node<K, V> forward(Node<K, V> start);

        abstract Node<K, V> backward(Node<K, V> start);
    }
    //  正序遍历
    static class AscendingIterator<K, V> extends BaseIterator<K, V> {

        /**
         * end is tail at creation, so nodes appended afterwards lie past end.
         */
        AscendingIterator(Node<K, V> start, Node<K, V> expectedEnd) {
            super(start, expectedEnd);
        }

        @Override
        Node<K, V> forward(Node<K, V> start) {
            return start.next;
        }

        @Override
        Node<K, V> backward(Node<K, V> start) {
            return start.prev;
        }
    }
    //  倒叙遍历
    private static class DescendingIterator<K, V> extends BaseIterator<K, V> {

        /**
         * Starts at tail and walks prev links toward head.
         */
        DescendingIterator(Node<K, V> start, Node<K, V> expectedEnd) {
            super(start, expectedEnd);
        }

        @Override
        Node<K, V> forward(Node<K, V> start) {
            return start.prev;
        }

        @Override
        Node<K, V> backward(Node<K, V> start) {
            return start.next;
        }
    }
    //  正序遍历且可以在迭代过程中删除或添加数据集
    public class IteratorWithAdditions extends NodeRemovalListener<K, V> implements Iterator<Entry<K, V>> {
        /**
         * Reads next links live, unlike BaseIterator, so entries added during iteration are still
         * visited.
         */
        private Node<K, V> current;
        private boolean beforeStart = true;

        IteratorWithAdditions() {
        }
        @Override
        void onNodeRemoved(Node<K, V> node) {
            // Steps back to prev so the following next() lands on the node after the removed one.
            // With no prev, it restarts from the current head.
            if (node == current) {
                current = current.prev;
                beforeStart = current == null;
            }
        }

        @Override
        public boolean hasNext() {
            if (beforeStart) {
                return head != null;
            }

            return current != null && current.next != null;
        }

        @Override
        public Entry<K, V> next() {
            if (beforeStart) {
                beforeStart = false;
                current = head;
            } else {
                current = current != null ? current.next : null;
            }
            return current;
        }
    }

    /**
     * Iterators of this type receive remove() callbacks while they are registered with the map.
     */
    public abstract static class NodeRemovalListener<K, V> {
        abstract void onNodeRemoved(Node<K, V> entry);
    }
}
