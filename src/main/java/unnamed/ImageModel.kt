package unnamed

import android.view.View

/**
 * An image as the listing screens show it in the viewer: its url, caption, position and, once
 * loaded, the view that shows it.
 */
data class ImageModel(
    var url: String = "",
    var title: String? = null,
    var description: String? = null,
    var index: Int = 0,
    var view: View? = null,
    var id: Int? = null,
)
