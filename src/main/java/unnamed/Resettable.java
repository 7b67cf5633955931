/*
 * Declares an object that can be reset and exposes its store, key and version.
 */
package unnamed;

public interface Resettable {
    void reset();
    Store getStore();
    String getKey();
    String getVersion();
}
