package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.spring
import androidx.compose.foundation.gestures.ScrollableState

/**
 * Scrolls by [value] using [animationSpec] and returns the distance actually consumed.
 */
suspend fun ScrollableState.animateScrollBy(
    value: Float,
    animationSpec: AnimationSpec<Float> = spring()
): Float {
    // Holds the total actually consumed, so each frame also asks again for earlier unconsumed
    // distance: animated at 40, consumed 25, the frame requests 15.
    var previousValue = 0f
    scroll {
        animate(
            initialValue = 0f,
            targetValue = value,
            animationSpec = animationSpec
        ) { currentValue, _ ->
            previousValue += scrollBy(currentValue - previousValue)
        }
    }
    // May be less than value when content hits an edge.
    return previousValue
}

/**
 * Scrolls by [value] without animation and returns the distance actually consumed.
 */
suspend fun ScrollableState.scrollBy(value: Float): Float {
    var consumed = 0f
    scroll {
        // Calls the scope's scrollBy, not this extension, so no recursion.
        consumed = scrollBy(value)
    }
    return consumed
}
