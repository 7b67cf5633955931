package co.soldario.smart.storetabs.view.ui.fragments.buystorelist.view

import unnamed.ImageChangeListener
import unnamed.ImageModel

/**
 * Image-change listener of the viewer that deliberately ignores every change.
 */
class NoOpModelListener internal constructor() : ImageChangeListener<ImageModel> {

    override fun onImageChange(position: Int, image: ImageModel) {
        // no-op
    }
}
