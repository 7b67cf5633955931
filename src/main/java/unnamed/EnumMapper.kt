/*
 * Combines two value interfaces and adds a plain getter for the value.
 */
package unnamed

interface EnumMapper<V> : ValueHolder<V>, ValueSupplier<V> {
    fun get(): V
}
