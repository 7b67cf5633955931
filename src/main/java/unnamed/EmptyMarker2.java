/*
 * Declares a final class with no fields or methods and no state.
 */
package unnamed;

public final class EmptyMarker2 {}
