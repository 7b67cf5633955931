/*
 * A Glide listener that hides a vehicle-image row's progress bar when loading ends, whether the
 * load failed or succeeded.
 */
package unnamed

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class ImageLoadListener(private val holder: BindingViewHolder<SmartAdapterPostVehicleImagesBinding>) :
    RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        holder.binding.imageProgressBar.hideProgress()
        // Returning false lets Glide continue with its default handling, such as showing an error
        // placeholder.
        return false

    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        holder.binding.imageProgressBar.hideProgress()
        // Returning false leaves Glide to put the drawable into the target.
        return false
    }
}
