/*
 * Base type whose subclasses each supply one read-only Long value.
 */
package unnamed

abstract class TimedValue {
    abstract val value: Long
}
