/*
 * Declares a drawing surface contract that narrows its clip by rectangle or path and changes
 * coordinates by translation, matrix, scaling about a pivot, or insets.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Path

interface ClipCanvas {
    fun clipRect(
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
        clipOp: ClipOp
    )

    fun translate(
        offsetX: Float,
        offsetY: Float
    )

    /**
     * Callers omitting clipOp intersect with the current clip.
     */
    fun clipPath(
        path: Path,
        clipOp: ClipOp = ClipOp.Intersect
    )

    fun transform(matrix: FloatArray)

    fun scale(
        scaleX: Float,
        scaleY: Float,
        pivot: Offset
    )

    fun inset(
        left: Float,
        top: Float,
        right: Float,
        bottom: Float
    )
}
