/*
 * Exposes a single read-only rectangle for implementers to supply.
 */
package unnamed

import android.graphics.Rect

internal interface BoundsProvider {
    val bounds: Rect
}
