/*
 * Shows a tabbed store screen: a TabLayout linked to a ViewPager2 with one BuyStoreFragment page
 * per category. onViewCreated wires clicks, builds the tabs, registers the metadata observer and
 * then requests the download, so the observer is in place before a result can arrive; successful
 * results go into CacheStore. Toolbar buttons open chats, my listings and search, and the floating
 * button offers post actions that lead to category selection. The binding exists only between
 * onCreateView and onDestroyView.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import co.soldario.R
import co.soldario.smart.categoryselection.view.ui.SmartCategorySelectionActivity
import co.soldario.smart.categoryselection.view.ui.fragments.categories.model.CategoryFragmentDataModel
import co.soldario.smart.mystorelist.view.MyStoreListingsActivity
import co.soldario.smart.postvehicle.data.local.PostSmartActionDetails
import co.soldario.smart.searchstore.view.ui.SearchStoreActivity
import co.soldario.smart.storetabs.view.ui.fragments.buystorelist.view.BuyStoreFragment
import co.soldario.smart.storetabs.viewmodel.StoreTabsViewModel
import co.soldario.userchat.view.ui.ChatActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class StoreTabsFragment : BaseFragment(), View.OnClickListener {

    // The view model comes from the host screen's graph factory.
    override val defaultViewModelProviderFactory get() = requireActivity().defaultViewModelProviderFactory

    /**
     * by viewModels() scopes the model to this fragment, while the factory override above makes it
     * come from the activity's factory.
     */
    private val viewModel: StoreTabsViewModel by viewModels()
    /**
     * Set in onCreateView and cleared in onDestroyView, so no views are held after the view is
     * gone.
     */
    private var binding: RideTabsBinding? = null

    //region Private Vars
    private var categories: ArrayList<CategoryItem> = ArrayList()
    //endregion

    companion object {
        private const val TAG = "StoreTabsFragment"
    }

    //region UI Callbacks

    override fun onClick(view: View?) {
        // The comparison is by reference against the binding's floating button; other views, or a
        // null binding, match nothing.
        when (view) {
            binding?.extendedFab -> {
                showPostActions()
            }
        }
    }

    /**
     * position indexes smartConfig.getPostActions(), and that entry must be a
     * PostSmartActionDetails or the casts below throw ClassCastException.
     */
    private fun openCategorySelectionFor(smartConfig: ItemViewModel, position: Int) {
        val intent = Intent(hostActivity, SmartCategorySelectionActivity::class.java)
        val categoriesList = SmartConfigManager.getCategoryItemDetailsList((smartConfig.getPostActions()[position] as PostSmartActionDetails).category)
        // The title is null when getSmartCategories() returns null; the action type and the
        // looked-up category list go in beside it.
        val categoryFragmentDataModel = CategoryFragmentDataModel(smartConfig.getSmartCategories()?.title, (smartConfig.getPostActions()[position] as PostSmartActionDetails).type, categoriesList)
        intent.putExtra("categoryDataModel", categoryFragmentDataModel)
        hostActivity.startActivity(intent)
    }
    //endregion

    //region Analytics
    private fun trackEvent(eventName: String) {
        // Each event carries the current user id and user type; the same name and properties go to
        // both analytics clients.
        val props: HashMap<String, Any> = HashMap()
    
        var userId = PreferenceManager2.getInstance().currentUserId
        props["user_id"] = userId
        val userType = PreferenceManager2.getInstance().currentUserType
        props["user_type"] = userType
        Analytics.getInstance().logEvent(eventName, props)
        Analytics2.logEvent(AnalyticsEvent(eventName, "StoreTabs", props, null), null)
    
    }
    //endregion

    //region Retrieve Metadata JSON and Cache
    private fun fetchMetadata() {
        val url = SmartConfigProvider.getMetadataUrl()
        // With no URL, nothing is downloaded and only a log line is written.
        if (url != null) {
            viewModel.downloadMetaDataJson(url)
        } else {
            Logger2.log("StoreTabsFragment", "Error while downloading metadata JSON. METADATA URL NULL OR EMPTY")
        }
    }

    private fun observeMetadata() {
        // Observing with viewLifecycleOwner drops the observer with the view, and each new view
        // registers it again. Null and Loading values are skipped.
        viewModel.getMetaData().observe(viewLifecycleOwner) {
            if (it != null && it !is DataResult.Loading) {
                when (it) {
                    is DataResult.Success -> {
                        val data = it.data
                        if (data != null) {
                            //Cache It
                            Logger2.log(TAG, "JSON Cached: $data")
                            // Only a non-null Success payload is cached, under this fixed key;
                            // errors and null data are only logged.
                            CacheStore.save("SMART_CATEGORY_CACHE_METADATA_KEY", data, null)
                        } else {
                            Logger2.log("StoreTabsFragment", "Error while downloading metadata JSON. DATA Cannot be parsed or not present.")
                        }
                    }
                    is DataResult.Error -> {
                        val message = it.message
                        Logger2.log("StoreTabsFragment", message ?: "Error while downloading metadata JSON. Resource.Error no message present")
                    }
                    else -> {}
                }
            }
        }
    }
    //endregion

    //region Tabs
    private fun setupTabs() {
        // Categories are reloaded before the adapter is created, so the page count and tab titles
        // come from this list.
        categories = CategoryProvider.getCategories()
        // Without a binding, setup stops before any listener or adapter is attached.
        val b = binding ?: return
        val indV = b.tabLayout
        indV.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    // The action button shows the search hint of the category whose tab was
                    // selected.
                    b.actionButton.text = categories[tab.position].getSearchHint()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
        binding?.viewPager!!.adapter = CategoryPagerAdapter(this)
        // Swiping is off, so pages change only through tab taps relayed by the mediator.
        binding?.viewPager!!.isUserInputEnabled = false
        // A limit of size - 1 keeps every page alive: with 4 categories the limit is 3, so all 4
        // pages stay created. With 0 or 1 categories the default is used, since the limit cannot
        // be 0.
        binding?.viewPager!!.offscreenPageLimit = if (categories.size > 1) categories.size - 1 else ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT

        // The adapter must already be set here, because TabLayoutMediator.attach throws
        // IllegalStateException when the pager has no adapter.
        TabLayoutMediator(binding?.tabLayout!!, binding?.viewPager!!) { tab, position ->
            configureTab(tab, position)
        }.attach()

        setupBackButton(b.includedBinding.firstButton)
        //Setup UI
        binding?.includedBinding?.secondButton?.setOnClickListener {
            openChats(it)
        }
        binding?.includedBinding?.thirdButton?.setOnClickListener {
            openMyListings(it)
        }
        binding?.actionButton?.setOnClickListener {
            openSearchFromToolbar(it)
        }

    }

    /**
     * An inner class, so it reads this fragment's current categories. Passing the fragment ties
     * the pages to its child fragment manager and lifecycle.
     */
    private inner class CategoryPagerAdapter(fragmentActivity: StoreTabsFragment) : FragmentStateAdapter(fragmentActivity) {
        override fun getItemCount(): Int {
            return categories.size
        }

        override fun createFragment(position: Int): Fragment {
            val buyStoreFragment = BuyStoreFragment()
            // Each page gets its category as searchParams when it is created.
            buyStoreFragment.searchParams = categories[position]
            return buyStoreFragment
        }
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = categories[position].getTitle()
    }
    //endregion

    //region Fragment Override
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view is not attached to the container here, as fragment views are attached by the
        // fragment manager.
        binding = DataBindingUtil.inflate(inflater, R.layout.smart_fragment_storetabs, container, false)
        Logger3.log("StoreTabsFragment", "StoreTabsFragment created")

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registers this fragment as the layout's click listener; onClick reacts only to the
        // floating button.
        binding?.setClickListener(this)
        setupTabs()
        observeMetadata()
        fetchMetadata()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here lets the old views be collected while the fragment lives on.
        binding = null
    }
    //endregion

    //region Support functions
    private fun openChats(view: View) {
        val intent = Intent(hostActivity, ChatActivity::class.java)
        hostActivity.startActivity(intent)
        // The event is logged after the chat screen is started.
        trackEvent("Tap_sMart_chat_list")
    }

    private fun openMyListings(view: View) {
        val intent = Intent(requireContext(), MyStoreListingsActivity::class.java)
        hostActivity.startActivity(intent)
        trackEvent("Tap_My_Listing_Button")
    }

    private fun openSearchFromToolbar(view: View?) {
        openSearchStore()
    }
    
    /**
     * Does nothing but log when the config is null or has no post actions. Otherwise the dialog
     * returns the chosen position, which opens category selection and logs an event whose name
     * ends with that action's type.
     */
    private fun showPostActions() {
       
         val item = SmartConfigManager.getPostActions()


        if (item != null && item.getPostActions().isNotEmpty()) {
            val activity = requireActivity()
            ActionDialog.show(activity,item) { position ->
               
                        openCategorySelectionFor(item,position)
                        trackEvent("Tap_sMart_I_Want_To_${(item.getPostActions()[position] as PostSmartActionDetails).type}")
                      
                
            }
        } else {
            Logger3.log(TAG, "sMartConfig PostActions List is Empty")
        }
    }
    
    private fun openSearchStore() {
        val b = binding ?: return
        val currentIndex = b.tabLayout.selectedTabPosition
        // selectedTabPosition is -1 when no tab is selected, and then no search is opened.
        if (currentIndex > -1) {
            var category = categories[currentIndex].getTitle()
            // Spaces are stripped, so a title "Home Decor" becomes "HomeDecor". That value fills
            // the {category} placeholder in the event name and is also sent as the categoryName
            // extra.
            category = category.replace(" ", "")
            var trackName = "Tap_Search{category}_sMartSearch"
            trackName = trackName.replace("{category}", category)
            trackEvent(trackName)
            val intent = Intent(hostActivity, SearchStoreActivity::class.java)
            intent.putExtra("categoryName", category)
            hostActivity.startActivity(intent)
        }
    }
    //endregion
}
