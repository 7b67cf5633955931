/*
 * Shows a scrollable list of store listings inside a fragment, with pull-to-refresh, endless
 * paging, filters, chat and image viewing. loadListings asks BuyStoreListingViewModel for a page.
 * observeListings receives each DataResult, adds the page's items to the view model's shared list
 * and resubmits that list to VehicleListAdapter through restoreScrollState. That single mutable
 * list is what every path reads: resetListings clears it, the observer grows it, and the
 * empty-state header and search analytics both check whether it is empty. The binding is created
 * in onCreateView and used from onViewCreated on; the dismiss receiver lives from onResume to
 * onPause and the connectivity receiver from onViewCreated to onDestroy.
 */
package co.soldario.smart.storetabs.view.ui.fragments.buystorelist.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.createViewModelLazy
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import co.soldario.R
import co.soldario.receiver.NetworkConnectivityReceiver
import co.soldario.smart.storedetails.view.ui.StoreDetailsActivity
import co.soldario.smart.storetabs.view.ui.fragments.buystorelist.viewmodel.BuyStoreListingViewModel
import co.soldario.userchat.view.ui.ChatActivity
import com.bumptech.glide.Glide
import unnamed.Analytics
import unnamed.AnalyticsEvent
import unnamed.BaseFragment
import com.bumptech.glide.load.engine.DiskCacheStrategy
import unnamed.DataResult
import unnamed.EndlessScrollListener
import unnamed.EventBus
import unnamed.FragmentBuyVehicleBinding
import unnamed.HeaderInfo
import unnamed.ImageModel
import unnamed.Logger3
import unnamed.NetworkUtils
import unnamed.SearchParams
import unnamed.SessionManager
import unnamed.StaticUtils
import unnamed.VehicleDetailsModel
import unnamed.ImageViewer
import unnamed.VehicleListAdapter
import unnamed.ListingsResponse
import unnamed.ViewUtils
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import java.util.HashMap

/**
 * Implements SwipeRefreshLayout.OnRefreshListener so that the pull gesture, which setupViews
 * attaches, calls onRefresh.
 */
class BuyStoreFragment :
    BaseFragment(),
    SwipeRefreshLayout.OnRefreshListener {
    /**
     * The view model comes from the provider chain built on this fragment; the owner lookup is
     * lazy and unsynchronized, so it must only be touched on the main thread.
     */
    // The view model comes from the host screen's graph factory.
    override val defaultViewModelProviderFactory get() = requireActivity().defaultViewModelProviderFactory

    /**
     * The run block only builds the delegate; the view model is created when it is first read,
     * which is in setupViews (search mode) or observeListings during onViewCreated.
     */
    internal val viewModel: BuyStoreListingViewModel by run {
        val ownerProducer = lazy(LazyThreadSafetyMode.NONE, OwnerProvider(FragmentProvider(this)))
        createViewModelLazy(
            BuyStoreListingViewModel::class,
            ViewModelStoreProvider(ownerProducer),
            CreationExtrasProvider(null, ownerProducer),
            ViewModelFactoryProvider(this, ownerProducer),
        )
    }

    /**
     * The defaults are quiet: no spinner, but a toast when offline. Online, the request type is
     * "search" only when searchParams.isSearch is true, otherwise an empty string, and a null
     * filter map is sent as an empty map.
     */
    internal fun loadListings(
        showLoading: Boolean = false,
        showOfflineMessage: Boolean = true,
    ) {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            viewModel.getBuyStoreListings(
                if (searchParams?.isSearch == true) "search" else "",
                showLoading,
                searchParams?.filters ?: emptyMap(),
            )
        } else {
            if (showOfflineMessage) {
                StaticUtils.showShortToast(getString(R.string.internet_not_available))
            }
            // No request is made on this path, so the observer never hears of it; the spinner has
            // to be cleared and the empty-state header updated here.
            showLoading(false)
            setBannerVisible(viewModel.getListings().isEmpty())
            if (searchParams?.isSearch == true) {
                logSearchResult()
            }
        }
    }

    /**
     * Read once by setupViews and setupAdapter during onViewCreated, so banner URLs and the search
     * flag must be assigned before the view is created to reach the adapter; later changes to
     * filters are still read by each load.
     */
    var searchParams: SearchParams? = null
    /**
     * Used only by bindHeader; when null, the header falls back to EmptyStateTextProvider.
     */
    var headerInfo: HeaderInfo? = null

    /**
     * Set in onCreateView; every other use goes through safe calls, so calls that come before the
     * view exists do nothing.
     */
    internal var layoutBinding: FragmentBuyVehicleBinding? = null
    private var adapter: VehicleListAdapter? = null
    private var scrollListener: EndlessScrollListener? = null
    /**
     * Guards the connectivity receiver so it is registered at most once and unregistered only if
     * it was registered.
     */
    private var isReceiverRegistered = false
    private var networkReceiver: NetworkConnectivityReceiver? = null
    private var dismissReceiver: BuyStoreBroadcastReceiver? = null
    /**
     * Stays false until the first connectivity broadcast arrives. That first broadcast only sets
     * the flag, so only later changes trigger a reload.
     */
    internal var networkReceived = false
    /**
     * Lets the scroll analytics fire once; the dismiss broadcast sets it back to true.
     */
    internal var isFirstScroll = true
    private var imageViewer: ImageViewer<ImageModel>? = null

    /**
     * Reused by showImageViewer, which clears and refills it on every call.
     */
    private val imageList: ArrayList<ImageModel> = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        layoutBinding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.smart_fragment_buyvehicle,
                container,
                false,
            )
        Logger3.info("BuyStoreFragment", "BuyStoreFragment created")
        // The !! cannot fail because the binding was assigned just above.
        return layoutBinding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The connectivity receiver outlives the view, because it is registered in onViewCreated
        // and removed only here; isReceiverRegistered stops a recreated view from registering it
        // twice.
        unregisterNetworkReceiver()
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume, so scroll-to-top requests are only handled while the fragment is
        // resumed.
        unregisterDismissReceiver()
    }

    override fun onResume() {
        super.onResume()
        registerDismissReceiver()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Views come first because setupAdapter reads searchParams and the binding, and the
        // observer needs the adapter before any result arrives.
        setupViews()
        setupAdapter()
        observeListings()
        registerNetworkReceiver()
    }

    private fun setupViews() {
        layoutBinding?.let { binding ->
            binding.swipeRefresh.setOnRefreshListener(this)
            if (searchParams?.isSearch == true) {
                // The first load starts here only in search mode, and without the spinner.
                loadListings(false, true)
            }
            bindHeader()
            Glide.with(this@BuyStoreFragment).load(searchParams?.bannerImageUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.ivSmartBanner)
        }
    }

    private fun setupAdapter() {
        adapter =
            VehicleListAdapter(
                ItemClickFunction(this),
                FilterTabFunction(this),
                ChatWithSellerFunction(this),
                MediaClickFunction(this),
                bannerImageUrl = searchParams?.bannerImageUrl,
                bannerTapActionUrl = searchParams?.bannerTapActionUrl,
                isFromSearch = searchParams?.isSearch,
            )
        layoutBinding?.recyclerViewBuy?.let { recycler ->
            val manager = LinearLayoutManager(mActivity)
            recycler.layoutManager = manager
            recycler.adapter = adapter
            val listener = LoadMoreListener(manager, this)
            scrollListener = listener
            // Fires once per arming: with isFirstScroll true and 2 items nothing happens, and once
            // the total reaches 3 both analytics systems get "Scroll_Categories_sMart" and the
            // flag turns false, so later scrolls stay silent.
            listener.setScrollCallback { _, totalItemsCount ->
                if (isFirstScroll) {
                    if (totalItemsCount >= 3) {
                        isFirstScroll = false
                        logAnalyticsEvent("Scroll_Categories_sMart")
                        val props = HashMap<String, String>()
                        val unusedObjects = HashMap<String, Any?>()
                        EventBus.track(
                            AnalyticsEvent("Scroll_Categories_sMart", searchParams?.category, props, unusedObjects),
                            null,
                        )
                    }
                }
            }

            // Added after the callback is set, so the listener is complete before scrolling can
            // reach it.
            scrollListener?.let { recycler.addOnScrollListener(it) }
        }
    }

    /**
     * observe the listings
     */
    private fun observeListings() {
        viewModel.getListingsLiveData().observe(viewLifecycleOwner, FunctionObserver { result: DataResult<ListingsResponse>? ->
            when (result) {
                is DataResult.Loading -> {
                    // The spinner replaces the list only when nothing is loaded yet, so loading a
                    // further page keeps the current items on screen.
                    showLoading(viewModel.getListings().isEmpty())
                }

                is DataResult.Success<ListingsResponse> -> {
                    showLoading(false)
                    // A Success can still carry an error body; its message is shown and no items
                    // are added.
                    if (result.data?.error != null) {
                        StaticUtils.showShortToast(result.data?.error?.message ?: result.message ?: "Something went wrong.")
                    } else {
                        if (!result.data?.page?.items.isNullOrEmpty()) {
                            // Pages add up: page 2's items are appended after page 1's, and the !!
                            // holds because isNullOrEmpty was checked just before.
                            viewModel.getListings().addAll((result.data?.page?.items)!!)
                            restoreScrollState()
                        }
                    }
                    // The header container doubles as the empty-state banner. For example, a first
                    // page with 0 items leaves the list empty, so the banner shows.
                    setBannerVisible(viewModel.getListings().isEmpty())
                    if (searchParams?.isSearch == true) {
                        logSearchResult()
                    }
                }

                is DataResult.Error -> {
                    showLoading(false)
                    // Message fallback order: the response body's error message, then the result's
                    // message, then a fixed text.
                    StaticUtils.showShortToast(result.data?.error?.message ?: result.message ?: "Something went wrong.")
                    setBannerVisible(viewModel.getListings().isEmpty())
                }
            }
        })
    }

    private fun bindHeader() {
        layoutBinding?.let { binding ->
            headerInfo?.let { header ->
                binding.listingHeader.titleView.text = header.title
                binding.listingHeader.subtitleView.text = header.subtitle
                // An iconRes of -1 or below means no icon, and whatever image the view already has
                // is left in place.
                if (header.iconRes > -1) binding.listingHeader.iconView.setImageResource(header.iconRes)
            } ?: EmptyStateTextProvider(binding, this).invoke()
        }
    }

    internal fun setBannerVisible(visible: Boolean) {
        layoutBinding?.listingHeader?.container?.let { ViewUtils.setVisibleOrGone(it, visible) }
    }

    /**
     * The progress bar and list are toggled with one ViewUtils helper and the banner and filter
     * tabs with another, and the list always takes the opposite state to the spinner.
     */
    internal fun showLoading(loading: Boolean) {
        layoutBinding?.let { binding ->
            ViewUtils.setVisibleOrGone(binding.progressBar, loading)
            ViewUtils.setVisibleOrGone(binding.recyclerViewBuy, !loading)
            ViewUtils.setVisibleOrInvisible(binding.ivSmartBanner, !loading)
            ViewUtils.setVisibleOrInvisible(binding.tabBuySellFilter, !loading)
        }
    }

    override fun onRefresh() {
        resetListings()
        loadListings(true, true)
        // The swipe indicator is cleared right away; loadListings(true, …) shows the progress bar
        // instead while the list is empty.
        layoutBinding?.swipeRefresh?.isRefreshing = false
    }

    fun resetListings() {
        // Clearing first means restoreScrollState hands the adapter an empty list, and resetState
        // lets the endless scroll listener start paging from scratch.
        viewModel.getListings().clear()
        setBannerVisible(false)
        restoreScrollState()
        scrollListener?.resetState()
    }

    fun applyFilter(filter: Map<String, String>) {
        // Replaces the whole filter map. If searchParams is null, the filter is dropped but the
        // refresh still runs.
        searchParams?.filters = filter
        onRefresh()
    }

    /**
     * restore the scroll state
     */
    internal fun restoreScrollState() {
        val recycler = layoutBinding?.recyclerViewBuy
        // The layout manager's state is saved before the adapter gets the new items and restored
        // afterwards, so appending a page does not move the list.
        val recyclerState = recycler?.layoutManager?.onSaveInstanceState()
        adapter?.submitItems(viewModel.getListings())
        layoutBinding?.recyclerViewBuy?.layoutManager?.onRestoreInstanceState(recyclerState)
    }

    /**
     * open the store details
     */
    internal fun openStoreDetails(item: VehicleDetailsModel) {
        startActivity(
            Intent(requireContext(), StoreDetailsActivity::class.java).apply {
                putExtra("storeDetails", item)
            },
        )
        // In search mode a card tap logs its own event and also sends a seller-chat event through
        // trackSellerChat with the item's id.
        if (searchParams?.isSearch == true) {
            logAnalyticsEvent("Tap_SearchResult_sMartSearch")
            trackSellerChat(item.id)
        } else {
            val props = HashMap<String, String>()
            val unusedObjects = HashMap<String, Any?>()
            EventBus.track(
                AnalyticsEvent("Tap_sMart_list_card", item.id, props, unusedObjects),
                null,
            )
            logAnalyticsEvent("Tap_sMart_list_card")
        }
    }

    /**
     * apply the type filter and reload the listings
     */
    internal fun postTypeFilter(type: String) {
        // Posting to the RecyclerView runs the filter change after the current main-thread work.
        // If the binding or list view is null, the change is skipped entirely.
        layoutBinding?.recyclerViewBuy?.post {
            // plus adds the key or overwrites it: {"searchKeyword":"x"} plus type "sell" gives
            // both entries, and an existing "type" is replaced. If filters is null, it stays null.
            searchParams?.filters = searchParams?.filters?.plus(mapOf("type" to type))
            resetListings()
            loadListings(true, true)
        }
    }

    /**
     * open the chat
     */
    internal fun openChat(item: VehicleDetailsModel) {
        if (searchParams?.isSearch == true) {
            logAnalyticsEvent("Tap_SellerChat_sMartSearch")
            trackSellerChat(item.id)
        } else {
            // A null item.type is sent as the string "null".
            val props = mapOf("type" to item.type.toString())
            EventBus.track(AnalyticsEvent("Tap_sMart_chat", item.id, props, HashMap()), null)
            logAnalyticsEvent("Tap_sMart_chat")
        }
        startActivity(
            Intent(mActivity, ChatActivity::class.java).apply {
                putExtra("toUserId", item.userId ?: "")
                putExtra("imageUrl", item.seller?.imageUrl ?: "")
                putExtra("firstName", item.seller?.firstName ?: "")
                putExtra("lastName", item.seller?.lastName ?: "")
                val transaction = getTransactionVerb(item)
                // The text is filled in only when the type maps to a verb and the session setting
                // allows it. For example, type "sell" gives "…interested in buying the <title>…",
                // while any type other than "sell" or "rent_out" sends no text.
                if (transaction.isNotEmpty() && SessionManager.getInstance().isPrePopulateMessageEnabled()) {
                    val sellerFirstName = item.seller?.firstName ?: ""
                    putExtra(
                        "prePopulateMessage",
                        "Hi $sellerFirstName, I'm interested in $transaction the ${item.title} you posted on sMart, can we discuss?",
                    )
                }
                putExtra("origin", "sMart")
            },
        )
    }

    /**
     * return the transaction verb for the item
     */
    private fun getTransactionVerb(item: VehicleDetailsModel): String =
        when (item.type) {
            "sell" -> "buying"
            "rent_out" -> "renting"
            else -> ""
        }

    /**
     * show the image viewer
     */
    internal fun showImageViewer(
        position: Int,
        view: ImageView,
    ) {
        // Rebuilt from the adapter's selectedImages on every call, and images with empty URLs are
        // left out.
        imageList.clear()
        adapter?.selectedImages?.forEach { model ->
            if (model.url.isNotEmpty()) {
                val entry = ImageModel()
                entry.url = model.url
                entry.id = model.id
                imageList.add(entry)
            }
        }
        imageViewer =
            ImageViewer
                .Builder(mActivity, imageList) { imageView, item ->
                    layoutBinding?.let {
                        // Images load only while the binding exists, and they use its context
                        // rather than the activity.
                        Glide
                            .with(it.root.context)
                            .load(item.url)
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .dontAnimate()
                            .placeholder(R.drawable.gray_bg)
                            .into(imageView)
                    }
                }.withStartPosition(imageList.indexOfFirst { it.id == position })
                .withTransitionFrom(view)
                .withImageChangeListener(NoOpModelListener())
                .show()
    }

    /**
     * register the network receiver
     */
    private fun registerNetworkReceiver() {
        if (!isReceiverRegistered) {
            if (networkReceiver == null) {
                // Created once and reused; unregisterNetworkReceiver sets it to null, so the next
                // registration builds a new one.
                networkReceiver =
                    object : NetworkConnectivityReceiver() {
                        override fun onReceive(
                            context: Context,
                            intent: Intent,
                        ) {
                            intent.extras?.let {
                                val networkInfo = it["networkInfo"] as NetworkInfo?
                                if (networkInfo?.state == NetworkInfo.State.CONNECTED && networkReceived) {
                                    // A reconnect reloads with the spinner and offline toast only
                                    // when nothing is loaded yet; with 20 items already shown, the
                                    // reload runs silently.
                                    loadListings(viewModel.getListings().isEmpty(), viewModel.getListings().isEmpty())
                                }
                                // Set after the check, so the first delivery after the flag starts
                                // false only arms later reloads. It is never reset, so after a
                                // later registration even the first broadcast can trigger a
                                // reload.
                                networkReceived = true
                            }
                        }
                    }
            }
            mActivity.registerReceiver(
                networkReceiver,
                IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION),
            )
            isReceiverRegistered = true
        }
    }

    /**
     * register the dismiss receiver
     */
    private fun registerDismissReceiver() {
        // A new receiver is built on every resume, and unregisterDismissReceiver drops it on
        // pause.
        dismissReceiver = BuyStoreBroadcastReceiver()
        val intentFilter =
            IntentFilter().apply {
                addAction("ON_DISMISS_FRAGMENT")
            }
        dismissReceiver?.let {
            LocalBroadcastManager.getInstance(requireContext()).registerReceiver(it, intentFilter)
        }
    }

    /**
     * unregister the dismiss receiver
     */
    private fun unregisterDismissReceiver() {
        dismissReceiver?.let {
            LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(it)
        }
        dismissReceiver = null
    }

    /**
     * unregister the network receiver
     */
    private fun unregisterNetworkReceiver() {
        if (isReceiverRegistered) {
            // Clearing the flag with the receiver allows a later registerNetworkReceiver call to
            // register again.
            mActivity.unregisterReceiver(networkReceiver)
            networkReceiver = null
            isReceiverRegistered = false
        }
    }

    /**
     * log an analytics event
     */
    internal fun logAnalyticsEvent(eventName: String) {
        // Sends only the event name, with no parameters.
        Analytics.getInstance().logEvent(eventName, null)
    }

    /**
     * log the search result
     */
    internal fun logSearchResult() {
        // Checks the whole list built up so far, and runs after every search page or offline load,
        // so later pages log again.
        if (viewModel.getListings().isEmpty()) logAnalyticsEvent("Api_NoResultFound_sMartSearch") else logAnalyticsEvent("Api_ResultFound_sMartSearch")
    }

    /**
     * class to handle the dismiss action
     */
    inner class BuyStoreBroadcastReceiver : BroadcastReceiver() {
        /**
         * An inner class, so it can scroll this fragment's list back to the top and re-arm the
         * one-time scroll analytics.
         */
        override fun onReceive(
            context: Context,
            intent: Intent,
        ) {
            val action = intent.action
            if (!TextUtils.isEmpty(action)) {
                if (action == "ON_DISMISS_FRAGMENT") {
                    layoutBinding?.recyclerViewBuy?.scrollToPosition(0)
                    isFirstScroll = true
                }
            }
        }
    }

    private fun trackSellerChat(id: String?) {
        // The search keyword filter is sent under the "type" property, and a missing id or keyword
        // is sent as an empty string.
        val searchKeyword = searchParams?.filters?.get("searchKeyword") ?: ""
        EventBus.track(
            AnalyticsEvent(
                "Tap_SellerChat_sMartSearch",
                null,
                mapOf("id" to (id ?: ""), "type" to searchKeyword),
                HashMap(),
            ),
            null,
        )
    }

    companion object
}
