/*
 * Single-method listener that is handed a Boolean value on each change.
 */
package unnamed

interface BooleanCallback {
    fun onChanged(value: Boolean)
}
