package unnamed

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

/**
 * The photo carousel of a listing's details: one image per media entry, reporting a tap with the
 * entry's id and the view showing it.
 */
class MediaAdapter(private val onMediaClick: (Int, AppCompatImageView) -> Unit) :
    RecyclerView.Adapter<MediaAdapter.MediaHolder>() {

    /** One photo of the carousel: its id (its position in the listing's media), url and view. */
    class MediaItem(val id: Int, val url: String?) {
        var imageView: AppCompatImageView? = null
    }

    class MediaHolder(val imageView: AppCompatImageView) : RecyclerView.ViewHolder(imageView)

    private val items = ArrayList<MediaItem>()

    fun getItems(): List<MediaItem> = items

    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(media: List<VehicleImage>) {
        items.clear()
        media.forEachIndexed { index, image -> items.add(MediaItem(index, image.url)) }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaHolder {
        val view = AppCompatImageView(parent.context)
        view.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )
        view.scaleType = ImageView.ScaleType.CENTER_CROP
        return MediaHolder(view)
    }

    override fun onBindViewHolder(holder: MediaHolder, position: Int) {
        val item = items[position]
        item.imageView = holder.imageView
        Glide.with(holder.imageView.context)
            .load(item.url)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(holder.imageView)
        holder.imageView.setOnClickListener { onMediaClick(item.id, holder.imageView) }
    }
}
