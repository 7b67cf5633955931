/*
 * Declares a final class with no members, so instances carry no state or behavior.
 */
package unnamed;

public final class EmptyMarker {
}
