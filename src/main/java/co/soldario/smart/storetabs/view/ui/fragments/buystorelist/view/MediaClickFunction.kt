/*
 * Adapts the fragment's showImageViewer into a two-argument function: invoke forwards the position
 * and image view through handleMediaClick unchanged.
 */
package co.soldario.smart.storetabs.view.ui.fragments.buystorelist.view

import android.widget.ImageView

internal class MediaClickFunction(
    private val receiver: BuyStoreFragment
) : Function2<Int, ImageView, Unit> {

    fun handleMediaClick(position: Int, imageView: ImageView) {
        receiver.showImageViewer(position, imageView)
    }

    override fun invoke(p1: Int, p2: ImageView) {
        handleMediaClick(p1, p2)
    }
}
