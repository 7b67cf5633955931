/*
 * Single-method contract for something that can be told to load.
 */
package unnamed;

public interface Loadable {
    void load();
}
