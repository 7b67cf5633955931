/*
 * An image-change listener that ignores every change, for callers that require a listener.
 */
package co.soldario.smart.mystorelist.view

import unnamed.ImageChangeListener
import unnamed.ImageModel

class NoOpListener internal constructor() : ImageChangeListener<ImageModel> {
   override fun onImageChange(position: Int, image: ImageModel) {}
}
