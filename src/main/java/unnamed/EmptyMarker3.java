/*
 * Final class declaring no fields, methods or explicit constructors at all.
 */
package unnamed;

public final class EmptyMarker3 {
}
