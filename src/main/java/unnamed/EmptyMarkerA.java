/*
 * Declares a final class with no members; Java supplies its public no-argument constructor.
 */
package unnamed;

public final class EmptyMarkerA {}
