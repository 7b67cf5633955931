/*
 * A single shared (Int) -> Unit that ignores the index it receives, for places where an index
 * callback is required but nothing should happen.
 */
package co.soldario.utils.customviews.swipToDismiss.viewer.view

internal object NoOpIndexListener : (Int) -> Unit {
    override fun invoke(p1: Int) = Unit
}
