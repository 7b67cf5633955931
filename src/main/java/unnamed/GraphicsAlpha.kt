package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer

/**
 * Applies a clipping graphics layer with the given [alpha] unless it is 1.0f.
 */
fun Modifier.withAlpha(alpha: Float): Modifier {
    // An alpha of exactly 1f returns the receiver, so no layer and no clipping are added in that
    // case.
    return if (alpha != 1f) graphicsLayer(alpha = alpha, clip = true) else this
}
