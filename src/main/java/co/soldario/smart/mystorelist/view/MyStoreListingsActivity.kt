/*
 * Shows a paginated list of store listings and lets the user refresh it, preview listing images,
 * remove a listing, edit one and post a new one. The view model's `listings` list holds the shared
 * state: the listings observer appends each loaded page to it, and the remove, edit and post paths
 * change it in place, then call `updateAdapter`, which hands the list to the adapter again.
 * Editing runs in two steps: `openEditListing` stores `categoryModel` and asks for a form
 * configuration, and the form-config observer fills in its JSON and then calls
 * `launchCategoryForm`. A view flipper switches between the list (child 0) and an empty view
 * (child 1).
 */
package co.soldario.smart.mystorelist.view

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.result.ActivityResult
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import co.soldario.R
import co.soldario.smart.categoryform.view.CategoryFormActivity
import co.soldario.smart.categoryselection.view.ui.SmartCategorySelectionActivity
import co.soldario.smart.categoryselection.view.ui.fragments.categories.model.CategoryFragmentDataModel
import co.soldario.smart.mystorelist.viewmodel.MyStoreListingViewModel
import co.soldario.smart.storedetails.view.ui.StoreDetailsActivity
import co.soldario.userchat.view.ui.ChatActivity
import com.bumptech.glide.Glide
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject
import unnamed.ActionDialog
import unnamed.Analytics
import unnamed.Analytics2
import unnamed.AnalyticsEvent
import unnamed.DataResult
import unnamed.DeleteConfirmationDialog
import unnamed.ViewerImageLoader
import unnamed.ImageModel
import unnamed.ImageViewer
import unnamed.ItemViewModel
import unnamed.Logger3
import unnamed.MyStoreListingResult
import unnamed.MyStoreListingsBinding
import unnamed.NetworkUtils
import unnamed.EndlessScrollListener
import unnamed.PreferenceManager2
import unnamed.RemoveListingResult
import unnamed.SmartConfigManager
import unnamed.VehicleAdapter
import unnamed.VehicleDetailsModel
import unnamed.getStringResource
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.load.engine.DiskCacheStrategy
import unnamed.setVisible
import unnamed.showShortToast
import unnamed.startActivityForResultCompat
import java.util.ArrayList
import java.util.HashMap

@AndroidEntryPoint
class  MyStoreListingsActivity :
        Hilt_MyStoreListingsActivity<MyStoreListingsBinding>(R.layout.smart_activity_mystorelistings), View.OnClickListener {

    companion object {

    }


    /**
     * Kept so that pull-to-refresh can reset the pagination state after clearing the list.
     */
    private var scrollListener: EndlessScrollListener? = null
    /**
     * Stays null until `openEditListing` first sets it; the form-config observer then writes its
     * `jsonString`, and `launchCategoryForm` passes it on as the `categoryDataModel` extra.
     */
    internal var categoryModel: CategoryFragmentDataModel? = null
    /**
     * Scoped to this activity through the store, factory and creation-extras providers, and
     * created on first access.
     */
    internal val viewModel: MyStoreListingViewModel by ViewModelLazy(
            MyStoreListingViewModel::class,
            ViewModelStoreProvider(this),
            DefaultFactoryProvider(this),
            CreationExtrasProvider(null, this))
    /**
     * Each of the four row callbacks is built with this activity.
     */
    internal var listAdapter = VehicleAdapter(ItemClickFunction(this), onRemoveListingClick =  RemoveListingFunction(this), onEditDetailsClick = EditDetailsFunction(this), onImageClick = MediaClickFunction(this))
    private var imageViewer: ImageViewer<ImageModel>? = null
    /**
     * Reused across previews and cleared at the start of each `showImagePreview` call.
     */
    private var imageItems: ArrayList<ImageModel> = ArrayList()

    /**
     * `setupViews` starts the first load before the recycler is attached and before the observers
     * are registered.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.setLifecycleOwner(this)
        binding.fabChat.setOnClickListener(this)
        setupViews()
        setupRecyclerView()
        observeViewModel()
    }

    /**
     * Only the chat FAB has this activity as its click listener, so any other view is ignored.
     */
    override fun onClick(view: View?) {
        when (view) {
            binding.fabChat -> showPostActions()
        }
    }

    /**
     * Parameters default to an empty map for events that carry no extra data.
     */
    private fun trackEvent(eventName: String, params: Map<String, Any> = HashMap()) {
        Analytics.getInstance().logEvent(eventName, params)
    }

    /**
     * When offline, no request is made: the call may show a toast, then hides the progress bar and
     * shows the empty view if nothing has been loaded. `showFullProgress` is passed unchanged to
     * the view model.
     */
    internal fun loadListings(showFullProgress: Boolean = false, showErrorToast: Boolean = true) {
        if (NetworkUtils.isNetworkAvailable(this)) {
            viewModel.getMyStoreListings(showFullProgress)
        } else {
            if (showErrorToast) {
                showShortToast(getString(R.string.internet_not_available))
            }
            setProgressVisible(false)
            updateEmptyState()
        }
    }

    private fun setupRecyclerView() {
        binding.listRecycler.apply {
            // Use a LinearLayoutManager
            val linearLayoutManager = LinearLayoutManager(context)
            // The same layout manager goes to the page scroll listener, which is stored in
            // `scrollListener` as it is attached.
            layoutManager = linearLayoutManager

            // Attach the adapter
            adapter = listAdapter

            // pagination listener
            addOnScrollListener(PageScrollListener(linearLayoutManager, this@MyStoreListingsActivity).also { scrollListener = it })

        }
    }

    private fun setupViews() {
        // A refresh empties the list and pushes the empty list to the adapter, then resets
        // pagination so that loading restarts from the first page.
        binding.swipeRefresh.setOnRefreshListener {
            viewModel.listings.clear()
            updateAdapter()
            scrollListener?.resetState()

            loadListings(true)

            // The swipe spinner is hidden at once; while the reload runs, the Loading branch shows
            // the main progress bar, because the list is now empty.
            binding.swipeRefresh.isRefreshing = false
        }

        binding.toolbar.titleText.text = getString(R.string.smart_my_listings_text_label)
        binding.toolbar.firstButton.setOnClickListener(::onBackClick)
        binding.toolbar.secondButton.setOnClickListener(::onChatClick)
        // This screen uses only two toolbar buttons.
        binding.toolbar.thirdButton.visibility=View.GONE

        // `showEmptyState` only fills in the empty view's text and icon; that view appears only
        // once `updateEmptyState` flips to child 1.
        loadListings()
        showEmptyState()
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onChatClick(view: View) {
        startActivity(Intent(this, ChatActivity::class.java))
        trackEvent("Tap_sMart_chat_list")
    }

    private fun observeViewModel() {
        // The main progress bar appears only while nothing has been loaded, so later page loads do
        // not cover rows that are already shown.
        viewModel.getListingsLiveData().observe(this, FunctionObserver { result: DataResult<MyStoreListingResult>? ->
            when (result) {
                is DataResult.Loading -> setProgressVisible(viewModel.listings.isEmpty())

                is DataResult.Success -> {
                    setProgressVisible(false)

                    // A Success can still carry an error in its body. The message falls back from
                    // the body's error, to the result's message, to a fixed text.
                    if (result.data?.error != null) {
                        showShortToast(result.data?.error?.message ?: result.message ?: "Something went wrong.")
                    } else {
                        // Pages are appended, not replaced. Only a refresh clears the list, so two
                        // loads of 10 items give 20 rows.
                        result.data?.page?.listings?.let { listingItems ->
                            if (listingItems.isNotEmpty()) {
                                viewModel.listings.addAll(listingItems)
                                updateAdapter()
                            }
                        }
                    }

                    // Runs after every Success. It can only switch to the empty view; it never
                    // switches back to the list.
                    updateEmptyState()
                }


                is DataResult.Failure -> {
                    setProgressVisible(false)
                    showShortToast(result.data?.error?.message ?: result.message ?: "Something went wrong.")
                    updateEmptyState()
                }

                else -> {}

            }
        })

        // Removal requests show the small circular progress bar, not the full one.
        viewModel.getRemoveLiveData().observe(this, FunctionObserver { result: DataResult<RemoveListingResult>? ->
            when(result){
                is DataResult.Loading -> setVisible(binding.progressBarCircle, true)
                is DataResult.Success -> {
                    setVisible(binding.progressBarCircle, false)

                    // A removal counts as done only when the returned vehicle has a non-empty id
                    // and `status` is 1. Any other Success falls through to the error toast.
                    if (result.data?.vehicle?.vehicleId.isNullOrEmpty().not()) {
                        if (result.data?.status == 1) {

                            removeListingFromList(result.data?.vehicle)

                            showShortToast(getStringResource(this, R.string.smart_vehicle_removed_successfully))

                            // Returning here skips the error toast below.
                            return@FunctionObserver
                        }
                    }

                    showShortToast(result.data?.error?.message ?: result.message ?: "Something went wrong.")
                }

                is DataResult.Failure -> {
                    setVisible(binding.progressBarCircle, false)
                    showShortToast(result.data?.error?.message ?: result.message ?: "Something went wrong.")
                    updateEmptyState()
                }

                else -> {}
            }
        })

        // After a non-null update the value is reset to null. That reset reaches this observer
        // again and is ignored by the null check, so each update redraws the list once.
        viewModel.listingLiveData.observe(this, FunctionObserver { updated: VehicleDetailsModel? ->
            if (updated != null) {
                updateAdapter()
                // consume the update so it is handled only once
                viewModel.listingLiveData.postValue(null)
            }
        })

        // Drives the second half of editing, which `openEditListing` starts.
        viewModel.getFormConfigLiveData().observe(this, FunctionObserver { result: DataResult<Map<String, Any>>? ->
            when (result) {
                is DataResult.Loading -> {
                    setVisible(binding.progressBarCircle, true)
                }

                is DataResult.Success -> {
                    setVisible(binding.progressBarCircle, false)
                    result.data?.let {
                        // The configuration map is turned into a JSON string through the New Relic
                        // `JSONObject` instrumentation and stored on the model, which must be set
                        // before the form launches.
                        categoryModel?.jsonString = JSONObjectInstrumentation.toString(JSONObject(it))
                        launchCategoryForm()
                    } ?: kotlin.run {
                        showShortToast("Form Configuration is missing.")
                    }
                }

                is DataResult.Failure -> {
                    setVisible(binding.progressBarCircle, false)
                    showShortToast("Something went wrong. Please try again.")
                }

                else -> {
                }
            }
        })
    }

    /**
     * Looks up the category and subcategory details by the listing's ids and keeps them, with the
     * listing, in `categoryModel`. If no form URL is found, no download starts and the form never
     * opens.
     */
    internal fun openEditListing(vehicleDetails: VehicleDetailsModel) {
        val categoryModel = SmartConfigManager.getCategoryItemDetails(vehicleDetails.category?.id)
        val subCategoryModel = SmartConfigManager.getSubCategoryItemDetails(vehicleDetails.category?.id, vehicleDetails.subCategory?.id)

        this.categoryModel = CategoryFragmentDataModel(smartStoreDetailsModel = vehicleDetails, postActionType = vehicleDetails.type, selectedCategoryItemDetails = categoryModel, selectedSubCategoryItemDetails = subCategoryModel)

        val url = SmartConfigManager.getFormConfigUrl(vehicleDetails.actionDetailsId, vehicleDetails.category?.id, vehicleDetails.subCategory?.id)

        url?.let {
            viewModel.downloadFormConfigJson(url)
        }
    }



    /**
     * The whole listing model is handed to the details screen under the `storeDetails` key.
     */
    internal fun openStoreDetails(vehicleDetails: VehicleDetailsModel) {
        startActivity(Intent(this, StoreDetailsActivity::class.java).apply {
            putExtra("storeDetails", vehicleDetails)
        })
    }

    /**
     * `position` is matched against image ids, not list indices. For images with ids [5, 7, 9] and
     * `position` 7, the viewer starts at index 1. With no match, `index` stays -1.
     */
    internal fun showImagePreview(position: Int, imageView: ImageView) {
        // Create the image list
        imageItems.clear()

        // Images with an empty URL are skipped, so indices can differ from those in the adapter's
        // image list.
        listAdapter.images.forEach { image ->
            if (image.url.isNotEmpty()) {
                val item = ImageModel()
                item.url = image.url
                item.id = image.id

                imageItems.add(item)
            }
        }

        var imageViewerBuilder = ImageViewer.Builder(this, imageItems,
                imageLoader = object : ViewerImageLoader<ImageModel> {
                    override fun loadImage(imageView: ImageView, image: ImageModel) {
                        // Each page loads through Glide, with the gray placeholder shown until the
                        // image arrives.
                        Glide.with(binding.root.context)
                                .load(image.url)
                                .transition(DrawableTransitionOptions.withCrossFade())
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .dontAnimate()
                                .placeholder(R.drawable.gray_bg)
                                .into(imageView)
                    }

                })

        var index = -1
        // Find the index of the tapped image by its id
        for (i in imageItems.indices) {
            if (imageItems[i].id == position) {
                index = i
                break
            }
        }

        imageViewerBuilder = imageViewerBuilder.withStartPosition(index)
        imageViewerBuilder = imageViewerBuilder.withTransitionFrom(imageView)
        imageViewerBuilder = imageViewerBuilder.withImageChangeListener(NoOpListener())

        // The shown viewer is kept in a field on the activity.
        imageViewer = imageViewerBuilder.show()
    }

    /**
     * Logs the tap to both analytics sinks before asking for confirmation. The actual removal
     * starts from the dialog's handler, which receives the listing and this activity.
     */
    internal fun confirmRemoveListing(vehicleList: VehicleDetailsModel) {
        val params: HashMap<String, String> = HashMap()

        params["user_id"] = PreferenceManager2.getInstance().currentUserId
        params["user_type"] = PreferenceManager2.getInstance().currentUserType
        // A missing subcategory name is logged as "Car", and a missing id as an empty string.
        params["vehicle_type"] = vehicleList.subCategory?.name ?: "Car"
        params["vehicle_id"] = vehicleList.vehicleId ?: ""

        trackEvent("Smart_Remove_Listing_Tap", params)

        Analytics2.logEvent(AnalyticsEvent("Smart_Remove_Listing_Tap", "My Listing", params, HashMap()), null)

        DeleteConfirmationDialog(ReasonSelectedHandler(vehicleList, this)).show(this.supportFragmentManager, "addDateOfBirthFragment")
    }

    /**
     * Matches by `vehicleId`, so only the first listing with that id is removed. Nothing happens
     * when no listing matches.
     */
    internal fun removeListingFromList(item: VehicleDetailsModel?) {
        val listingItem = viewModel.listings.find { it.vehicleId == item?.vehicleId }
        listingItem?.let {
            viewModel.listings.removeAt(viewModel.listings.indexOf(it))
            updateAdapter()
            updateEmptyState()
        }
    }

    private fun showEmptyState() {
        binding.emptyView.titleView.text = getStringResource(this, R.string.smart_mylisting_empty_title)
        binding.emptyView.subtitleView.text = getStringResource(this, R.string.smart_mylisting_empty_description)
        binding.emptyView.iconView.setImageResource(R.drawable.smart_empty_mylisting)
    }

    /**
     * The empty view is shown only when no listings remain; `updateAdapter` is what switches back
     * to the list.
     */
    internal fun updateEmptyState() {

        if (viewModel.listings.isEmpty()) {
            binding.flipper.displayedChild = 1
        }

    }

    /**
     * The dialog passes back the tapped position as an index into `postActions`. Missing or empty
     * post actions are only logged.
     */
    private fun showPostActions() {

        val actionDetailsList = SmartConfigManager.getPostActions()

        if (actionDetailsList != null && actionDetailsList.postActions.isNotEmpty()) {
            ActionDialog.show(this, actionDetailsList) { position: Int ->
                launchCategorySelection(actionDetailsList, position)
            }
        } else {
            Logger3.log("StoreTabsFragment", "sMartConfig PostActions List is Empty")
        }
    }

    internal fun launchCategoryForm() {

        val intent = Intent(this@MyStoreListingsActivity, CategoryFormActivity::class.java)
        intent.putExtra("categoryDataModel", categoryModel)

        // Edited listings replace every entry with the same `vehicleId` in place and are pushed to
        // the adapter one by one, without resubmitting the whole list.
        startActivityForResultCompat(intent) { activityResult: ActivityResult ->

            activityResult.data?.let {
                if (it.hasExtra("resultPostVehicle")) {
                    // From API 33 the typed `getSerializableExtra` is used. Older versions use the
                    // untyped call with a safe cast, so an extra of the wrong type gives null and
                    // is ignored.
                    val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        it.getSerializableExtra("resultPostVehicle", VehicleDetailsModel::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        it.getSerializableExtra("resultPostVehicle") as? VehicleDetailsModel
                    }
                    result?.let { filteredVehicle ->

                        for (i in viewModel.listings.indices) {
                            if (viewModel.listings[i].vehicleId == filteredVehicle.vehicleId) {
                                viewModel.listings[i] = filteredVehicle
                                listAdapter.updateItem(filteredVehicle)
                            }
                        }
                    }
                }
            }
        }
    }

    internal fun launchCategorySelection(actionDetailsList: ItemViewModel, index: Int) {
        val intent = Intent(this, SmartCategorySelectionActivity::class.java)
        // `index` must be a valid index into `postActions`; it comes from the action dialog's
        // position.
        val categoryItemDetailsList = SmartConfigManager.getCategoryItemDetailsList(actionDetailsList.postActions[index].category)
        val categoryDataModel = CategoryFragmentDataModel(
                title = actionDetailsList.smartCategories?.title,
                postActionType = actionDetailsList.postActions[index].type,
                smartCategoryList = categoryItemDetailsList)

        intent.putExtra("categoryDataModel", categoryDataModel)

        startActivityForResultCompat(intent) { activityResult: ActivityResult ->

            activityResult.data?.let {
                if (it.hasExtra("resultPostVehicle")) {
                    val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        it.getSerializableExtra("resultPostVehicle", VehicleDetailsModel::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        it.getSerializableExtra("resultPostVehicle") as? VehicleDetailsModel
                    }
                    // A newly posted listing goes to the front, so it appears at the top of the
                    // list.
                    result?.let { filteredVehicle ->

                        viewModel.listings.add(0, filteredVehicle)

                        updateAdapter()
                    }
                }
            }
        }
    }

    /**
     * The layout manager's state is saved before the list is resubmitted and restored after, so
     * the scroll position survives the update.
     */
    internal fun updateAdapter() {
        val parcelable = binding.listRecycler.layoutManager?.onSaveInstanceState()

        listAdapter.submitItems(viewModel.listings)

        binding.listRecycler.layoutManager?.onRestoreInstanceState(parcelable)

        // Always shows the list child, even for an empty list (as after a refresh), until
        // `updateEmptyState` switches back.
        binding.flipper.displayedChild = 0
    }

    /**
     * Controls only the main list progress bar; removal and form-config requests use
     * `progressBarCircle`.
     */
    internal fun setProgressVisible(show: Boolean) {
        setVisible(binding.progressBar, show)
    }
}
