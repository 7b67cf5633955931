/*
 * Passes a media click's position and image view to the activity's image preview; the activity
 * cast must succeed.
 */
package co.soldario.smart.mystorelist.view

import android.widget.ImageView

internal class MediaClickFunction(
    private val activity: Any
) : Function2<Int, ImageView, Unit> {
    override fun invoke(p1: Int, p2: ImageView) {
        (activity as MyStoreListingsActivity).showImagePreview(p1, p2)
    }
}
