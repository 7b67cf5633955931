/*
 * Two plain persistence choices, Persistent and OneShot, with no attached behaviour.
 */
package unnamed;

public enum PersistenceMode {
  Persistent,
  OneShot
}
