package unnamed

import androidx.annotation.DrawableRes

/**
 * The header a buy list shows when it holds no listings: an icon (negative for none), a title and
 * a subtitle.
 */
data class HeaderInfo(
    @DrawableRes val iconRes: Int,
    val title: String,
    val subtitle: String,
)
