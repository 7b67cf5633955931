/*
 * Shows the details of one listing passed in the launching intent: it binds the listing, fills a
 * media carousel, loads the cover and seller images, and requests the listing's form config
 * through the view model. The view model's result stream drives the progress bar and the overview
 * list, so populateView must start the download after observeStoreDetails has been set up in
 * onCreate to see the result. The chat button opens a chat with the listing's owner, with an
 * optional pre-filled message, while tapping media opens a full-screen viewer built from the
 * adapter's current items.
 */
package co.soldario.smart.storedetails.view.ui

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import co.soldario.activity.BaseAppCompatActivity
import co.soldario.smart.storedetails.viewmodel.StoreDetailViewModel
import co.soldario.userchat.view.ui.ChatActivity
import com.bumptech.glide.Glide
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import java.util.HashMap
import unnamed.Analytics
import unnamed.AnalyticsEvent
import com.bumptech.glide.request.RequestOptions
import unnamed.AvatarUtils
import com.bumptech.glide.load.engine.DiskCacheStrategy
import unnamed.SmartConfigManager
import unnamed.DataResult
import unnamed.EventBus
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import unnamed.ImageViewer
import unnamed.MediaAdapter
import unnamed.OverviewData
import unnamed.SessionManager
import unnamed.StaticUtils
import unnamed.VehicleDetailsBinding
import unnamed.VehicleDetailsModel
import unnamed.ViewUtils
import unnamed.ViewerImage
import unnamed.ViewerImageLoader
import unnamed.firstInitial
import co.soldario.R

@AndroidEntryPoint
class StoreDetailsActivity : Hilt_StoreDetailsActivity<VehicleDetailsBinding>(R.layout.smart_activity_vehicledetails) {
    /**
     * Provided by the activity's view-model store, so it outlives configuration changes; its
     * result stream is read in observeStoreDetails.
     */
    private val viewModel: StoreDetailViewModel by viewModels()
    /**
     * Rebuilt from the adapter's items on each media tap and handed to the viewer as its image
     * list.
     */
    private val images = ArrayList<ViewerImage>()

    /**
     * Passes each tapped item's int value and image view to onMediaClick.
     */
    private val mediaAdapter = MediaAdapter(::onMediaClick)

    /**
     * Assigned only when a media item is first tapped, so it is unset until then.
     */
    private lateinit var viewer: ImageViewer<ViewerImage>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Views are bound first; observing afterwards still receives results because the observer
        // is attached within this same call, before any result can be delivered.
        populateView()
        observeStoreDetails()
    }

    private fun trackEvent(eventId: String) {
        Analytics.getInstance().logEvent(eventId, null)
    }

    private fun getChatActionLabel(): String {
        // Only "sell" and "rent_out" map to a phrase; any other or null type returns an empty
        // string, which onChatClicked treats as "add no pre-filled message".
        return when (binding.vehicle?.listingType) {
            "sell" -> "buying"
            "rent_out" -> "renting"
            else -> ""
        }
    }

    private fun observeStoreDetails() {
        viewModel.getResultLiveData().observe(this) { result ->
            when (result) {
                is DataResult.Success -> {
                    // Success and Error both hide the progress bar, so it never stays visible
                    // after a finished request.
                    setLoaded(true)
                    result.data?.let {
                        // The payload is serialised and parsed again to turn it into an
                        // OverviewData, whatever type the view model delivered.
                        val rawForm = Gson().toJson(it)
                        val listType = object : TypeToken<OverviewData>() {}.type
                        val overviewModel = Gson().fromJson<OverviewData>(rawForm, listType)
                        // A payload that parses without items binds a null list.
                        binding.setOverviewList(overviewModel?.items)
                    } ?: StaticUtils.showShortToast("Overview Data is missing. Please check form configuration.")
                }
                is DataResult.Error -> {
                    setLoaded(true)
                    StaticUtils.showShortToast("Something went wrong. Please try again.")
                }

                is DataResult.Loading -> setLoaded(false)
                else -> {}
            }
        }
    }

    /**
     * Everything except the toolbar buttons depends on the "storeDetails" extra; without it the
     * screen keeps its layout defaults and no request is made.
     */
    private fun populateView() {
        val vehicle: VehicleDetailsModel?
        if (intent.hasExtra("storeDetails")) {
            // API 33 and later use the typed overload; older versions fall back to a cast that
            // gives null when the extra is not a VehicleDetailsModel.
            vehicle = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra(
                    "storeDetails",
                    VehicleDetailsModel::class.java
                )
            } else {
                intent.getSerializableExtra("storeDetails") as? VehicleDetailsModel
            }
            binding.setVehicle(vehicle)
            binding.mediaList.setLayoutManager(CarouselLayoutManager())
            binding.mediaList.setAdapter(mediaAdapter)

            // Media with a null or empty URL are dropped, so only displayable items reach the
            // carousel and, later, the viewer.
            mediaAdapter.updateItems(
                vehicle?.media?.filter { !it.url.isNullOrEmpty() } ?: ArrayList()
            )

            binding.toolbar.titleText.text = vehicle?.title ?: ""
            binding.toolbar.thirdButton.visibility = View.GONE

            binding.chatButton.setOnClickListener {
                // With a null listing the button does nothing.
                vehicle?.let { onChatClicked(vehicle) }
            }

            // No else branch: for any other listing type the title and button keep the text from
            // the layout.
            when (vehicle?.listingType) {
                "rent_out" -> {
                    binding.detailsTitle.text = getString(R.string.smart_rent_out_details)
                    binding.chatButton.text = getString(R.string.smart_chat_with_owner)
                }
                "buy" -> {
                    binding.detailsTitle.text = getString(R.string.smart_buyer_details)
                    binding.chatButton.text = getString(R.string.smart_chat_with_buyer)
                }
                "sell" -> {
                    binding.detailsTitle.text = getString(R.string.smart_seller_details)
                    binding.chatButton.text = getString(R.string.smart_chat_with_seller)
                }
                "rent_in" -> {
                    binding.detailsTitle.text = getString(R.string.smart_rent_in_details)
                    binding.chatButton.text = getString(R.string.smart_chat_with_contact)
                }
            }

            // A null cover URL still goes through Glide, which then shows nothing in the image
            // view.
            Glide
                .with(this)
                .load(vehicle?.coverImageUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.vehicleImage)

            val seller = vehicle?.user
            val imageUrl = seller?.profileImage

            if (imageUrl.isNullOrEmpty()) {
                // No profile photo: show an avatar drawn from the user's initials
                val first = seller?.firstName?.firstInitial() ?: "F"
                // Missing names fall back to letters, for example no first name and a last name
                // beginning with K gives "FK", and no names at all give "FL".
                val second = seller?.lastName?.firstInitial() ?: "L"
                val initials = "$first$second"

                val avatar = AvatarUtils.createInitialsBitmap(this, initials)
                val avatarDrawable = BitmapDrawable(resources, avatar)

                Glide
                    .with(this)
                    .load(avatarDrawable)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate()
                    .apply(RequestOptions.circleCropTransform())
                    .placeholder(
                        AvatarUtils.getDrawable(this, R.drawable.default_profile_new)
                    )
                    .error(
                        AvatarUtils.getDrawable(this, R.drawable.default_profile_new)
                    )
                    .into(binding.sellerLayout.profileImage)
            } else {
                // Same request options as the initials branch, but loaded from the profile URL.
                Glide
                    .with(this)
                    .load(imageUrl)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate()
                    .apply(RequestOptions.circleCropTransform())
                    .placeholder(
                        AvatarUtils.getDrawable(this, R.drawable.default_profile_new)
                    )
                    .error(
                        AvatarUtils.getDrawable(this, R.drawable.default_profile_new)
                    )
                    .into(binding.sellerLayout.profileImage)
            }

            // The details request is made only when the listing's form config URL can be found
            // from listing type, category id and sub-category id; otherwise the progress bar is
            // never shown and no overview loads.
            val formConfigUrl = SmartConfigManager.getFormConfigUrl(
                vehicle?.listingType,
                vehicle?.category?.id,
                vehicle?.subCategory?.id
            )

            // A null URL skips the request, so the Loading state never arrives and the progress
            // bar stays in its layout state.
            formConfigUrl?.let { viewModel.downloadFormConfigJson(it) }
        }

        // Wired outside the extra check, so closing and the chat list work even without a listing.
        binding.toolbar.firstButton.setOnClickListener {
            onCloseClicked()
        }

        binding.toolbar.secondButton.setOnClickListener { view ->
            onChatListClicked()
        }
    }

    // true hides the progress bar, false shows it
    private fun setLoaded(loaded: Boolean) {
        if (loaded) {
            ViewUtils.hide(binding.progressBar)
        } else {
            ViewUtils.show(binding.progressBar)
        }
    }

    private fun onCloseClicked() {
        finish()
    }

    private fun onChatClicked(vehicle: VehicleDetailsModel) {
        val event = AnalyticsEvent(
            "Tap_sMart_chat",
            vehicle.id,
            HashMap(),
            HashMap()
        )

        EventBus.post(event, null)
        // The intent is built and started from the activity held in
        // BaseAppCompatActivity.currentActivity rather than this instance, and the result comes
        // back to that activity under request code 199.
        val intent = Intent(BaseAppCompatActivity.currentActivity, ChatActivity::class.java)
        // Missing ids and names are sent as empty strings, so ChatActivity always receives each
        // extra.
        intent.putExtra("toUserId", vehicle.userId ?: "")
        intent.putExtra("imageUrl", vehicle.user?.profileImage ?: "")
        intent.putExtra("firstName", vehicle.user?.firstName ?: "")
        intent.putExtra("lastName", vehicle.user?.lastName ?: "")

        val chatActionLabel = getChatActionLabel()
        // A pre-filled message is added only for a known action and a logged-in session; the title
        // comes from the bound vehicle and is empty when the item name is absent.
        if (chatActionLabel.isNotEmpty() && SessionManager.getInstance().isLoggedIn()) {
            val sellerName = vehicle.user?.firstName ?: ""
            val title = binding.vehicle?.item?.name ?: ""
            intent.putExtra(
                "prePopulateMessage",
                "Hi $sellerName, I'm interested in $chatActionLabel the $title you posted on sMart, can we discuss?"
            )
        }

        intent.putExtra("origin", "sMart")
        BaseAppCompatActivity.currentActivity.startActivityForResult(intent, 199)
        // The tap is reported twice: once as an EventBus event carrying the listing id and once
        // through Analytics.
        trackEvent("Tap_sMart_chat")
    }

    private fun onChatListClicked() {
        // Opens ChatActivity with no extras, unlike onChatClicked.
        val intent = Intent(this, ChatActivity::class.java)
        startActivity(intent)
        trackEvent("Tap_sMart_chat_list")
    }

    private fun onMediaClick(position: Int, view: AppCompatImageView) {
        // Cleared first so repeated taps do not append duplicates.
        images.clear()
        // The viewer list mirrors the adapter's items in order, keeping only URL and id.
        mediaAdapter.getItems().forEach { image ->
            images.add(ViewerImage().apply {
                url = image.url
                id = image.id
            })
        }

        // The loader uses the binding's root context and a gray placeholder while each full-size
        // image loads.
        val builder = ImageViewer.Builder(
            this,
            images,
            imageLoader = ViewerImageLoader { imageView, image ->
                Glide.with(binding.root.context)
                    .load(image.url)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.gray_bg)
                    .into(imageView)
            }
        )


        // The tapped value is matched against image ids rather than used as an index, so the
        // viewer opens on the image whose id equals it; when none match, indexOfFirst yields -1.
        val startIndex = images.indexOfFirst { it.id == position }

        viewer = builder.withStartPosition(startIndex).withTransitionFrom(view).withImageChangeListener { _, image ->
            mediaAdapter.getItems().filter { media -> media.id == image.id }.also {
                if (it.isNotEmpty()) {
                    viewer.updateTransitionImage(it[0].imageView)
                }
            }
        }.show()
    }

    companion object
}
