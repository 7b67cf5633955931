/*
 * Contract for storing, removing and testing named StoredValue entries.
 */
package unnamed;

public interface KeyValueStore {

    void put(String name, StoredValue value);

    void remove(String name);

    boolean contains(String key);
}
