/*
 * Shows vehicle image slots in a list, one row per entry in images. Each row takes its label from
 * the VehicleImageStore slot with the same id and loads its url through Glide, with
 * ImageLoadListener clearing the spinner. It also records the image view in loadedImageViews, kept
 * sorted by position. Row taps and delete taps pass the bound position and the item at that
 * position to the constructor callbacks.
 */
package unnamed

import androidx.appcompat.widget.AppCompatImageView
import co.soldario.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

class VehicleImageAdapter(
    private val onImageClick: (Int, VehicleImage, AppCompatImageView) -> Unit,
    private val onDeleteImageClick: (Int, VehicleImage) -> Unit
) : BindingAdapter<SmartAdapterPostVehicleImagesBinding>(R.layout.smart_adapter_post_vehicle_images) {
    private val images = arrayListOf<VehicleImage>()
    /**
     * Holds at most one ImageModel per position that has a URL, in ascending index order; entries
     * are added after layout through post.
     */
    private val loadedImageViews = arrayListOf<ImageModel>()

    override fun getItemCount(): Int {
        return images.count()
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder<SmartAdapterPostVehicleImagesBinding>,
        position: Int
    ) {

        // An id that matches no slot gives an empty label.
        val imageName =
            VehicleImageStore.getImageSlots().find { it.id == images[position].id }?.label ?: ""

        holder.binding.imageProgressBar.setProgressVisible(images[position].isLoading)
        holder.binding.tvImageName.text = imageName

        // Holders are reused, so both views are hidden on every bind and shown again only when a
        // URL exists.
        holder.binding.ivVehicleImage.hide()
        holder.binding.ivDeleteVehicleImage.hide()

        val imageUrl = images[position].url
        if (!imageUrl.isNullOrEmpty()) {
            // Shown again here; ImageLoadListener hides it when the load succeeds or fails.
            holder.binding.imageProgressBar.showProgress()
            Glide.with(holder.binding.root.context)
                .load(imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .listener(ImageLoadListener(holder))
                .into(holder.binding.ivVehicleImage)
            holder.binding.ivVehicleImage.show()
            holder.binding.ivDeleteVehicleImage.show()
            // The add is posted, so it runs after binding. Rebinding the same position replaces
            // its entry, and the lambda reads images[position] at run time.
            holder.binding.ivVehicleImage.post {
                loadedImageViews.removeAll { it.index == position }
                loadedImageViews.add(
                    ImageModel(
                        index = position,
                        url = images[position].url!!,
                        view = holder.binding.ivVehicleImage
                    )
                )
                if (loadedImageViews.size > 1)
                    loadedImageViews.sortWith(ImageIndexComparator())
            }
        } else {
            // A slot without a URL drops its recorded entries, so no stale view stays listed
            // for it.
            if (loadedImageViews.any { it.index == position }) {
                loadedImageViews.removeAll { it.index == position }
            }
        }

        // The listeners capture the bound position, and images[position] is read at the time of
        // the tap.
        holder.binding.root.setOnClickListener {
            onImageClick(
                position,
                images[position],
                holder.binding.ivVehicleImage
            )
        }

        holder.binding.ivDeleteVehicleImage.setOnClickListener {
            onDeleteImageClick(position, images[position])
        }
    }

}
