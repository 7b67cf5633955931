/*
 * Adapts an IntrinsicMeasurable into a Measurable whose measure call reports an intrinsic size
 * instead of laying out the wrapped element. The minMax and widthHeight values fixed at
 * construction pick which one of the four intrinsic queries measure uses. The other axis is taken
 * from the incoming constraints' maximum. parentData and the four intrinsic query overrides
 * delegate unchanged to the wrapped measurable.
 */
package unnamed

import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMinMax
import androidx.compose.ui.layout.IntrinsicWidthHeight
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

class IntrinsicSizeWrapper(
    private val measurable: IntrinsicMeasurable,
    private val minMax: IntrinsicMinMax,
    private val widthHeight: IntrinsicWidthHeight
) : Measurable {
    override val parentData: Any? get() = measurable.parentData

    override fun minIntrinsicWidth(height: Int): Int = measurable.minIntrinsicWidth(height)
    override fun maxIntrinsicWidth(height: Int): Int = measurable.maxIntrinsicWidth(height)
    override fun minIntrinsicHeight(width: Int): Int = measurable.minIntrinsicHeight(width)
    override fun maxIntrinsicHeight(width: Int): Int = measurable.maxIntrinsicHeight(width)

    override fun measure(constraints: Constraints): Placeable {
        // For Width with Min and constraints.maxHeight 100, the width is minIntrinsicWidth(100)
        // and the height passed on is 100.
        return if (widthHeight == IntrinsicWidthHeight.Width) {
            val measuredWidth = when (minMax) {
                IntrinsicMinMax.Min -> {
                    measurable.minIntrinsicWidth(constraints.maxHeight)
                }

                IntrinsicMinMax.Max -> {
                    measurable.maxIntrinsicWidth(constraints.maxHeight)
                }
            }

            FixedSizePlaceable(measuredWidth, constraints.maxHeight)
        } else {
            val measuredHeight = when (minMax) {
                IntrinsicMinMax.Min -> measurable.minIntrinsicHeight(constraints.maxWidth)
                IntrinsicMinMax.Max -> measurable.maxIntrinsicHeight(constraints.maxWidth)
            }

            FixedSizePlaceable(constraints.maxWidth, measuredHeight)
        }
    }
}
