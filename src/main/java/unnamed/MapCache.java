/*
 * Adds key lookup to LinkedEntryMap by keeping a HashMap from each key to its linked entry. put
 * and remove update both structures together, and getNode is served from the HashMap.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class MapCache<K, V> extends LinkedEntryMap<K, V> {

    private final HashMap<K, LinkedEntryMap.Entry<K, V>> cache = new HashMap<>();

    public boolean contains(K key) {
        return cache.containsKey(key);
    }

    @Override
    protected LinkedEntryMap.Entry<K, V> getNode(K k) {
        return cache.get(k);
    }

    @Override
    public V put(K k, V v) {
        // An existing key keeps its old value. The call returns that value and stores nothing, and
        // only a new key gets an entry and returns null.
        LinkedEntryMap.Entry<K, V> node = getNode(k);
        if (node != null) {
            return node.value;
        }
        cache.put(k, addEntry(k, v));
        return null;
    }

    @Override
    public V remove(K k) {
        // The parent removes the linked entry first, then the key leaves the index.
        V removedValue = super.remove(k);
        cache.remove(k);
        return removedValue;
    }

    // Returns the entry linked before the entry of the given key.
    public Map.Entry<K, V> findEntry(K key) {
        if (this.contains(key)) {
            return cache.get(key).previous;
        }
        return null;
    }
}
