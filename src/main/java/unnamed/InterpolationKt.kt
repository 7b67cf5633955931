/*
 * Blends two AniDpSize values by interpolating width, height and corner separately with the same
 * fraction, e.g. 0.5 gives each midpoint.
 */
package unnamed

internal fun lerp(start: AniDpSize, stop: AniDpSize, fraction: Float): AniDpSize {
    return AniDpSize(
        androidx.compose.ui.unit.lerp(start.width, stop.width, fraction),
        androidx.compose.ui.unit.lerp(start.height, stop.height, fraction),
        androidx.compose.ui.unit.lerp(start.corner, stop.corner, fraction),
    )
}
