/*
 * Defines an empty final class with no fields, methods or constructors of its own.
 */
package unnamed;

public final class NoOpHolder {}
