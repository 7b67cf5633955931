/*
 * Adapts ImageViewerView.handleSwipeViewMove to a (Float, Int) -> Unit function. invoke forwards
 * the vertical translation and the color unchanged.
 */
package co.soldario.utils.customviews.swipToDismiss.viewer.view

internal class SwipeMoveReference(
        private val receiver: ImageViewerView
) : (Float, Int) -> Unit {

    fun moveSwipeView(translateY: Float, color: Int) {
        receiver.handleSwipeViewMove(translateY, color)
    }

    override fun invoke(p1: Float, p2: Int) {
        moveSwipeView(p1, p2)
    }
}
