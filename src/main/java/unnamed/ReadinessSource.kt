/*
 * A value supplier, invoked as a function, that also reports whether it is ready.
 */
package unnamed

interface ReadinessSource<out T> : Function0<T> {
    fun isReady(): Boolean
}
