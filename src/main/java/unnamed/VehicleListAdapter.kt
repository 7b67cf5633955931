/*
 * Feeds a RecyclerView with a banner row at position 0, a filter tab row at position 1 and one
 * vehicle card per item after them, so adapter position p shows items[p - 2]. The caller supplies
 * callbacks for card taps, chat taps, slider image taps and filter tab choices, and the adapter
 * calls them from listeners it attaches while binding. submitItems replaces the vehicle list.
 * Initials avatars are kept in drawableCache across binds. The slider click handler fills
 * selectedImages just before it calls onImageClick, so the caller can read that list from inside
 * the callback.
 */
package unnamed

import com.denzcoskun.imageslider.OnImageClickListener
import android.annotation.SuppressLint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import co.soldario.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.tabs.TabLayout

class VehicleListAdapter(
    private val onItemClick: (VehicleDetailsModel) -> Unit,
    private val onClickFilterTab: (String) -> Unit,
    private val onChatWithSellerClick: (VehicleDetailsModel) -> Unit,
    private val onImageClick: (position: Int, imageView: ImageView) -> Unit,
    private val bannerImageUrl : String?,
    private val bannerTapActionUrl : String?,
    private val isFromSearch: Boolean?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds only the vehicles. The two leading rows are not stored here, which is why every index
     * into it subtracts 2.
     */
    private val items = ArrayList<VehicleDetailsModel>()
    /**
     * Maps a vehicle id to its generated initials avatar so the bitmap is not drawn again on each
     * rebind. onBindViewHolder adds entries, and no code here removes them.
     */
    private val drawableCache = mutableMapOf<String, Drawable>()


    /**
     * Public so the onImageClick handler can read it. It holds the image list of the slider that
     * was last tapped and is replaced on every tap.
     */
    val selectedImages = ArrayList<ImageModel>()

    @SuppressLint("NotifyDataSetChanged")
    fun submitItems(newItems: ArrayList<VehicleDetailsModel>) {
        // The copy is taken before items is cleared, because the diff callback needs the old
        // contents after the list is changed in place.
        val oldItems = ArrayList(items)
        items.clear()
        items.addAll(newItems)

        val diffCallback = object : DiffUtil.Callback() {
            override fun getOldListSize() = oldItems.size
            override fun getNewListSize() = items.size
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                oldItems[oldItemPosition] == newItems[newItemPosition]

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                oldItems[oldItemPosition] == newItems[newItemPosition]
        }

        val diffResult = DiffUtil.calculateDiff(diffCallback)
        diffResult.dispatchUpdatesTo(this)
        notifyDataSetChanged()
    }

    /**
     * With no vehicles this still returns 2, so the banner and the tabs are shown over an empty
     * list.
     */
    override fun getItemCount(): Int {
        return items.size + 2 // banner and tab rows come before the items
    }

    /**
     * View type 0 is the banner, 1 is the tabs and 2 is a vehicle card. For example, position 5
     * gets type 2 and is bound to items[3].
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> 0
            1 -> 1
            else -> 2
        }
    }

    /**
     * The view type from getItemViewType picks which binding to inflate and which holder class to
     * wrap it in, and onBindViewHolder branches on that holder class.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val binding = BannerItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                BannerViewHolder(binding)
            }

            1 -> {
                val binding = TabItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                TabViewHolder(binding)
            }

            else -> {
                val binding = VehicleItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                VehicleViewHolder(binding)
            }
        }
    }



    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is VehicleViewHolder -> {
                // Takes off the two fixed rows. Position 2 is the first vehicle.
                val vehicle = items[position - 2]

                holder.binding.vehicle = vehicle
                holder.binding.showDetails = false
                // Applies the data binding now, so the views are filled before the image loads and
                // listeners below act on them.
                holder.binding.executePendingBindings()

                val seller = vehicle.user
                val url    = seller?.profileImage
                // An avatar with the seller's initials is used when the profile image URL is null
                // or empty, or when there is no seller at all.
                if (url.isNullOrEmpty()) {
                    // firstOrNull gives the first letter or null, so missing names fall back to
                    // the letters F and L. For example, firstName "Ana" with a null lastName gives
                    // "AL", and a null seller gives "FL".
                    val first = seller?.firstName?.firstOrNull() ?: "F"
                    val last  = seller?.lastName?.firstOrNull()  ?: "L"
                    val initials = "$first$last"

                    // initials avatar, cached per vehicle id
                    val key = items[position - 2].vehicleId
                    // When the cache has no entry, the avatar bitmap is built. It is stored only
                    // when vehicleId is non-null, so vehicles without an id get a new bitmap on
                    // every bind.
                    var placeholder = drawableCache[key]
                    if (placeholder == null) {
                        placeholder = BitmapDrawable(
                            holder.binding.root.context.resources,
                            AvatarUtils.createAvatar(holder.binding.root.context, initials)
                        )
                        if (key != null) {
                            drawableCache[key] = placeholder
                        }
                    }

                    // Not disk-cached: Glide has no encoder for a drawable, so caching it fails the load.
                    Glide.with(holder.binding.root.context)
                        .load(placeholder)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .dontAnimate()
                        .apply(RequestOptions.circleCropTransform())
                        .placeholder(
                            AppLog.getDrawable(
                                holder.binding.root.context,
                                R.drawable.default_profile_new
                            )
                        )
                        .error(
                            AppLog.getDrawable(
                                holder.binding.root.context,
                                R.drawable.default_profile_new
                            )
                        )
                        .into(holder.binding.content.profileImage)

                } else {
                    // profile picture available
                    Glide.with(holder.binding.root.context)
                        .load(url)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .dontAnimate()
                        .apply(RequestOptions.circleCropTransform())
                        .placeholder(
                            AppLog.getDrawable(
                                holder.binding.root.context,
                                R.drawable.default_profile_new
                            )
                        )
                        .error(
                            AppLog.getDrawable(
                                holder.binding.root.context,
                                R.drawable.default_profile_new
                            )
                        )
                        .into(holder.binding.content.profileImage)
                }

                // Listeners are set again on every bind because holders are recycled, and each
                // lambda must capture the vehicle of this bind.
                holder.binding.chatButton.setOnClickListener {
                    onChatWithSellerClick(vehicle)
                }

                holder.binding.root.setOnClickListener {
                    onItemClick(vehicle)
                }

                // The chat label follows the listing type. For any other value the text is not set
                // here, and the button keeps whatever text it already shows.
                when (vehicle.listingType) {
                    "rent_out" -> {
                        holder.binding.chatButton.text = AppLog.getString(
                            holder.binding.root.context,
                            R.string.smart_chat_with_owner
                        )
                    }

                    "sell" -> {
                        holder.binding.chatButton.text = AppLog.getString(
                            holder.binding.root.context,
                            R.string.smart_chat_with_seller
                        )
                    }

                    "buy" -> {
                        holder.binding.chatButton.text = AppLog.getString(
                            holder.binding.root.context,
                            R.string.smart_chat_with_buyer
                        )
                    }

                    "rent_in" -> {
                        holder.binding.chatButton.text = AppLog.getString(
                            holder.binding.root.context,
                            R.string.smart_chat_with_contact
                        )
                    }
                }

                // DiskCacheStrategy.DATA keeps the fetched source data on disk, so later binds of
                // the same URL can skip the network.
                Glide.with(holder.binding.root.context)
                    .load(vehicle.imageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(holder.binding.content.vehicleImage)

                // Only clicks matter here, and selection is ignored.
                holder.binding.imageSlider.setItemClickListener(object : OnImageClickListener {
                    override fun onImageSelected(position: Int, imageView: ImageView) {
                    }

                    // This position is the index of the image inside the slider, not the adapter
                    // position of the card.
                    override fun onImageClicked(position: Int, imageView: ImageView) {
                        // The list is rebuilt from the tapped card's own slider. If imagesViews is
                        // null, the list stays empty before the callback runs.
                        selectedImages.clear()
                        val currentCarouselList = holder.binding.imageSlider.imagesViews
                        currentCarouselList?.forEach { item ->
                            selectedImages.add(ImageModel(item.imageUrl, item.title, item.description))
                        }
                        onImageClick(position, imageView)
                    }
                })
            }

            is BannerViewHolder -> {
                // The banner view is hidden when the load fails and shown when an image arrives. A
                // null or unreachable bannerImageUrl therefore collapses the banner row's image.
                Glide.with(holder.binding.root.context)
                    .load(bannerImageUrl)
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: com.bumptech.glide.request.target.Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            holder.binding.bannerImage.visibility = View.GONE
                            // Returning false lets Glide go on with its normal failure handling
                            // for the target.
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: com.bumptech.glide.request.target.Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            holder.binding.bannerImage.visibility = View.VISIBLE
                            // Returning false lets Glide still put the resource into bannerImage
                            // itself.
                            return false
                        }
                    })
                    .into(holder.binding.bannerImage)

                // A tap anywhere on the banner row passes bannerTapActionUrl to
                // StaticUtils.openUrl.
                holder.binding.root.setOnClickListener {
                    StaticUtils.openUrl(
                        holder.binding.root.context,
                        bannerTapActionUrl
                    )
                }
            }

            is TabViewHolder -> {

                // Setup runs only while the layout has no tabs, so rebinding a recycled tab holder
                // does not add duplicate tabs or listeners.
                if (holder.binding.tabLayout.tabCount == 0) {
                    // Tabs are built only when isFromSearch is exactly false. When it is null or
                    // true, nothing is added.
                    if (isFromSearch == false) {
                        holder.binding.tabLayout.removeAllTabs()
                        holder.binding.tabLayout.addTab(
                            holder.binding.tabLayout.newTab().setText(R.string.smart_for_sell_tab)
                        )
                        holder.binding.tabLayout.addTab(
                            holder.binding.tabLayout.newTab().setText(R.string.smart_for_buy_tab)
                        )

                        // Selection changes go through updateTabBackground, which both restyles
                        // the tabs and reports the filter.
                        holder.binding.tabLayout.addOnTabSelectedListener(object :
                            TabLayout.OnTabSelectedListener {
                            override fun onTabSelected(tab: TabLayout.Tab) {
                                // The tab is selected
                                updateTabBackground(tab, true)
                            }

                            override fun onTabUnselected(tab: TabLayout.Tab) {
                                // The tab is unselected
                                updateTabBackground(tab, false)
                            }

                            override fun onTabReselected(tab: TabLayout.Tab) {
                                // The tab is reselected
                            }
                        })

                        // Styles the first tab as selected at setup. Through updateTabBackground
                        // this also calls onClickFilterTab with "sell,rent_out" on the first bind.
                        val defaultTab = holder.binding.tabLayout.getTabAt(0)
                        if (defaultTab != null) {
                            holder.binding.tabLayout.selectTab(defaultTab)
                            updateTabBackground(defaultTab, true)
                        }
                    }

                }

                // Only a true value hides the row. A null value leaves it visible but without
                // tabs, because the setup above was skipped.
                holder.binding.tabLayout.visibility = if (isFromSearch == true){
                    View.GONE
                } else{
                    View.VISIBLE
                }


            }
        }
    }

    /**
     * Position 0 gets the left rounded background and any other position gets the right one. Only
     * selection calls onClickFilterTab, with a comma-separated pair of listing types matching the
     * chat labels. For example, tapping the second tab restyles the first as unselected and sends
     * "buy,rent_in".
     */
    private fun updateTabBackground(tab: TabLayout.Tab, isSelected: Boolean) {
        if (isSelected) {
            // Set the selected background and report the matching filter
            when (tab.position) {
                0 -> {
                    // Set background for the first tab
                    tab.view.setBackgroundResource(R.drawable.rounded_corners_left)
                    onClickFilterTab("sell,rent_out")
                }

                else -> {
                    // Set background for the second tab
                    tab.view.setBackgroundResource(R.drawable.rounded_corners_right)
                    onClickFilterTab("buy,rent_in")
                }
            }
        } else {
            // Unselected tab background
            when (tab.position) {
                0 -> {
                    tab.view.setBackgroundResource(R.drawable.rounded_corners_left_unselected)
                }

                else -> {
                    tab.view.setBackgroundResource(R.drawable.rounded_corners_right_unselected)
                }
            }
        }
    }


    /**
     * Each holder only exposes its binding, and onBindViewHolder tells the row kinds apart by the
     * holder class.
     */
    class VehicleViewHolder(val binding: VehicleItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    class TabViewHolder(val binding: TabItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    class BannerViewHolder(val binding: BannerItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    companion object

}
