/*
 * Shows vehicle listings in a RecyclerView, binding each row through data binding and sending taps
 * on the row, its three buttons and its image slider to callbacks given to the constructor.
 * submitItems swaps the backing list and lets DiffUtil emit the change notifications, while
 * updateItem replaces rows by id. Clicking a slider image first refills the shared images list
 * from that slider's views and then calls onImageClick, so the callback can read images. Callbacks
 * left out default to objects that do nothing.
 */
package unnamed

import com.denzcoskun.imageslider.OnImageClickListener
import android.annotation.SuppressLint
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import co.soldario.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

class VehicleAdapter(
    private val onItemClick: (VehicleDetailsModel) -> Unit = DefaultItemClick,
    private val onChatWithSellerClick: (VehicleDetailsModel) -> Unit = DefaultChatWithSellerClick,
    private val onEditDetailsClick: (VehicleDetailsModel) -> Unit = DefaultEditDetailsClick,
    private val onRemoveListingClick: (VehicleDetailsModel) -> Unit = DefaultRemoveListingClick,
    private val onImageClick: (Int, ImageView) -> Unit = DefaultImageClick
) : BindingAdapter<VehicleItemBinding>(R.layout.smart_item_row_vehicle) {
    /**
     * Backing list read by getItemCount and onBindViewHolder; it changes only through submitItems
     * and updateItem.
     */
    private val items = ArrayList<VehicleDetailsModel>()
    override fun getItemCount() = items.size
    /**
     * Shared by all rows; it holds the images of the last slider clicked and is rebuilt on each
     * click.
     */
    val images = arrayListOf<ImageModel>()

    @SuppressLint("NotifyDataSetChanged")
    fun submitItems(newItems: ArrayList<VehicleDetailsModel>) {
        // The callback gets a copy of the old list taken before the clear below. Its new size is
        // read from the adapter's items, which equal newItems by the time calculateDiff runs. With
        // 3 old and 5 new items it reports old size 3 and new size 5.
        val diffCallback = VehicleDiffCallback(ArrayList(items), this, newItems)
        items.clear()
        items.addAll(newItems)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * Every entry with a matching id is replaced and notified. With no match the list stays
     * unchanged and nothing is notified.
     */
    fun updateItem(model: VehicleDetailsModel) {
        items.forEachIndexed { index, vehicleDetailsModel ->
            if (vehicleDetailsModel.id == model.id) {
                items[index] = model
                notifyItemChanged(index)
            }
        }
    }

    override fun onBindViewHolder(holder: BindingViewHolder<VehicleItemBinding>, position: Int) {
        items[position].let { item ->
            holder.binding.vehicle = item
            holder.binding.showDetails = true
            holder.binding.chatButton.setOnClickListener {
                onChatWithSellerClick.invoke(item)
            }
            holder.binding.editDetailsButton.setOnClickListener {
                onEditDetailsClick.invoke(item)
            }
            holder.binding.removeListingButton.setOnClickListener {
                onRemoveListingClick.invoke(item)
            }
            holder.binding.root.setOnClickListener {
                onItemClick.invoke(item)
            }
            // Applies the vehicle and showDetails bindings now, so the chat button text set below
            // is written after them.
            holder.binding.executePendingBindings()

            // Picks the chat label from the transaction type. A null or any value not listed
            // leaves the button text untouched by this block.
            item.transactionType?.let { s ->
                when (s) {
                    "rent_out" -> {
                        holder.binding.chatButton.text = holder.binding.root.context.localizedString(R.string.smart_chat_with_owner)
                    }

                    "buy" -> {
                        holder.binding.chatButton.text = holder.binding.root.context.localizedString(R.string.smart_chat_with_buyer)
                    }

                    "sell" -> {
                        holder.binding.chatButton.text = holder.binding.root.context.localizedString(R.string.smart_chat_with_seller)
                    }

                    "rent_in" -> {
                        holder.binding.chatButton.text = holder.binding.root.context.localizedString(R.string.smart_chat_with_contact)
                    }
                }
            }

            // DiskCacheStrategy.ALL keeps both the downloaded data and the decoded image on disk.
            Glide.with(holder.binding.root.context)
                .load(item.imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.binding.vehicleImageLayout.vehicleImage)

            holder.binding.imageSlider.setItemClickListener(object : OnImageClickListener {
                override fun onImageSelected(position: Int, image: ImageView) {
                }

                override fun onImageClicked(position: Int, image: ImageView) {
                    // Cleared first so that, when onImageClick runs, the list holds only this
                    // slider's images in the slider's order.
                    images.clear()
                    holder.binding.imageSlider.imagesViews?.forEach { image ->
                        images.add(
                            element = ImageModel(
                                url = image.imageUrl, title = image.title, description = image.description
                            )
                        )
                    }
                    onImageClick.invoke(position, image)
                }
            })
        }
    }


    /**
     * Default when no row tap handler is passed; it returns Unit and does nothing.
     */
    object DefaultItemClick : Function1<VehicleDetailsModel, Unit> {
        override fun invoke(item: VehicleDetailsModel) = Unit
    }

    object DefaultChatWithSellerClick : Function1<VehicleDetailsModel, Unit> {
        override fun invoke(item: VehicleDetailsModel) = Unit
    }

    object DefaultEditDetailsClick : Function1<VehicleDetailsModel, Unit> {
        override fun invoke(item: VehicleDetailsModel) = Unit
    }

    object DefaultRemoveListingClick : Function1<VehicleDetailsModel, Unit> {
        override fun invoke(item: VehicleDetailsModel) = Unit
    }

    /**
     * Default for onImageClick; it ignores the position and the view.
     */
    object DefaultImageClick : Function2<Int, ImageView, Unit> {
        override fun invoke(p1: Int, p2: ImageView) = Unit
    }

    // Runs after the adapter's items were replaced, so the adapter holds the new list
    class VehicleDiffCallback(
        private val oldList: ArrayList<VehicleDetailsModel>,
        private val adapter: VehicleAdapter,
        private val newList: ArrayList<VehicleDetailsModel>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return adapter.items.size
        }

        /**
         * Items count as the same only when the whole models are equal. DiffUtil asks about
         * contents only for such pairs, so areContentsTheSame returns true for each of them, and a
         * changed model is dispatched as a removal plus an insertion.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            oldList[oldItemPosition] == newList[newItemPosition]

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            oldList[oldItemPosition] == newList[newItemPosition]
    }
}
