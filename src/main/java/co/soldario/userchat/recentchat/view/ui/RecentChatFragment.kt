/*
 * Shows the signed-in user's recent chats in a RecyclerView, with native ads placed at fixed
 * intervals. Setup runs once per fragment instance. It reads the session user, builds the toolbar
 * and list, and observes RecentChatViewModel. Each chat list the view model delivers goes to
 * handleRecentChats, which rebuilds items (chats plus ad objects) and hands it to
 * RecentChatAdapter. mergeAdsIntoItems chooses ad slots, starts Google or InMobi loads and
 * re-inserts ads already kept in adMap. A local broadcast, fragment results from the chat screen,
 * and scrolling near the list end (which fetches again) all feed back into the view model and the
 * list.
 */
package co.soldario.userchat.recentchat.view.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.Navigation
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import co.soldario.R
import co.soldario.userchat.recentchat.view.model.ChatMessagesUIModel
import co.soldario.userchat.recentchat.viewmodel.RecentChatViewModel
import org.json.JSONObject
import unnamed.AdConfig
import unnamed.AdState
import unnamed.AppLog
import unnamed.Analytics
import unnamed.BaseFragment
import unnamed.EndlessScrollListener
import unnamed.FragmentRecentChatBinding
import unnamed.GoogleNativeAdLoader as GoogleNativeAd
import unnamed.InMobiNativeAd
import unnamed.Logger3
import unnamed.LiveDataUtils
import unnamed.NetworkUtils
import unnamed.RecentChat
import unnamed.RecentChatAdapter
import unnamed.RecentChatClickListener
import unnamed.ResponseError
import unnamed.SessionManager
import unnamed.UserProfile
import unnamed.UserSession
import unnamed.ToastUtils

class RecentChatFragment : BaseFragment() {

    // The view model takes a repository: it comes from the host activity's graph factory.
    override val defaultViewModelProviderFactory get() = requireActivity().defaultViewModelProviderFactory

    lateinit var binding: FragmentRecentChatBinding
    private var user: UserProfile? = null
    /**
     * userIdAlias of the session user; openChatMessages compares each chat's receiverId against it
     * to decide who the other party is.
     */
    private var currentUserId: String? = null
    private lateinit var viewModel: RecentChatViewModel
    private var recentChatAdapter: RecentChatAdapter? = null
    /**
     * Kept so that a recreated view can re-observe the same LiveData without calling setupFragment
     * again.
     */
    private var chatsLiveData: LiveData<List<RecentChat>>? = null
    private var localBroadCast: LocalRecentChatBroadcastReceiver? = null
    /**
     * Positions in items where an ad should sit. mergeAdsIntoItems rebuilds it on each call.
     */
    private val ADCountIndexList = ArrayList<Int>()
    private var scrollListener: EndlessScrollListener? = null
    /**
     * Used as the ad spacing only when above 2. Otherwise AdConfig.getChatAdInterval() decides the
     * spacing.
     */
    private var adIntervals = 2

    companion object {
        private const val CHAT_BUNDLE = "chatBundle"
        private const val CHAT_KEY = "chatMessagesUIModel"
        private const val REMOVE_CHAT_BUNDLE = "removeChatBundle"
        private const val REMOVE_CHAT_KEY = "removeRecentChatId"
        private const val APP_LOCAL_PENDING_CHAT = "localPendingChat"
    }

    /**
     * The list handed to RecentChatAdapter. It mixes RecentChat rows with GoogleNativeAd or
     * InMobiNativeAd objects, so its indices include ad positions.
     */
    private val items = mutableListOf<Any>()
    /**
     * Ad objects keyed by their slot position. A slot gets an entry once its load callback fires,
     * whatever the state, so later merges can re-insert a loaded ad or retry a failed one.
     */
    private val adMap = hashMapOf<Int, Any>()

    private val chatClickListener = object : RecentChatClickListener {
        override fun onClick(recentChat: RecentChat, position: Int) = openChatMessages(recentChat)
    }

    private val onChatErrorObserver = Observer<ResponseError> { apiError ->
        val error = apiError.errorMessage
        // Only errors that carry a message show a toast. A ResponseError with a null errorMessage
        // is ignored.
        error?.let { ToastUtils.showToast(this, it, Toast.LENGTH_LONG) }
    }

    private val onChatListFetched = Observer<List<RecentChat>> { recentChatList ->
        handleRecentChats(recentChatList)
    }

    private val selectedRecentChatObserver = Observer<RecentChat?> { recentChat ->
        if (null != recentChat) {
            // The chat goes straight to the adapter and is not added to items.
            recentChatAdapter?.addRecentChat(recentChat)
        }
    }

    override fun onCreateView(layoutInflaterInstance: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        // The binding is kept across view recreation, so setup runs only once per fragment
        // instance; a later onCreateView returns the same root and re-registers only the observers
        // bound to the view lifecycle.
        if (!::binding.isInitialized) {
            binding = FragmentRecentChatBinding.inflate(layoutInflaterInstance, container, false)
            setupFragment()
        } else {
            chatsLiveData?.observe(viewLifecycleOwner, onChatListFetched)
            viewModel.chatError.observe(viewLifecycleOwner, onChatErrorObserver)
        }
        return binding.root
    }


    /**
     * The order matters. initViewModel must run before setupRecyclerView (it reads minPageSize)
     * and before observeViewModel. loadUserSession must run before any list arrives, because
     * mergeAdsIntoItems reads adIntervals.
     */
    private fun setupFragment() {
        trackScreenOpened()
        initViewModel()
        loadUserSession()
        setupToolbar()
        setupRecyclerView()
        observeViewModel()
        registerLocalReceiver()
        registerResultListeners()
    }

    private fun trackScreenOpened() {
        Analytics.getInstance().logEvent("Recent Chat Screen Opened", null)
    }

    private fun initViewModel() {
        viewModel = ViewModelProvider(this)[RecentChatViewModel::class.java]
    }

    private fun loadUserSession() {
        user = SessionManager.getInstance().currentUser
        user?.let { user ->
            currentUserId = user.userIdAlias
            val senderId = currentUserId
            // The match ignores case. A matching user gets adIntervals 300, so ads appear only at
            // every 300th position instead of at the configured interval.
            if (senderId != null && senderId.startsWith(UserSession.getInstance().adExemptUserId, true)) {
                adIntervals = 300
            }
        }
    }

    private fun registerLocalReceiver() {
        // Registered with LocalBroadcastManager for the whole fragment lifetime; onDestroy
        // unregisters it.
        localBroadCast = LocalRecentChatBroadcastReceiver()
        val intentFilter = IntentFilter().apply { addAction(APP_LOCAL_PENDING_CHAT) }
        localBroadCast.let {
            val localBroadcastManager = LocalBroadcastManager.getInstance(requireContext())
            if (it != null) {
                localBroadcastManager.registerReceiver(it, intentFilter)
            }
        }
    }

    private fun setupRecyclerView() {
        recentChatAdapter = RecentChatAdapter(chatClickListener)
        val linearLayoutManager =
            LinearLayoutManager(requireContext())

        binding.recyclerView.apply {
            itemAnimator = DefaultItemAnimator()
            adapter = recentChatAdapter
            layoutManager = linearLayoutManager
        }

        RecentChatLoadMoreListener(linearLayoutManager, this).also {
            scrollListener = it
            // The threshold is half the view model's minimum page size. For example, a minPageSize
            // of 20 gives a threshold of 10, and integer division turns 21 into 10 as well.
            it.setVisibleThreshold(viewModel.minPageSize / 2)
        }

        scrollListener?.let {
            binding.recyclerView.addOnScrollListener(it)
        }
    }

    private fun setupToolbar() {
        val toolbar: Toolbar = binding.root.requireViewById(R.id.tool_bar)
        toolbar.requireViewById<TextView>(R.id.txtTitle).text =
            resources.getString(R.string.chat)
        toolbar.setBackgroundColor(NetworkUtils.getColor(R.color.white))

        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowTitleEnabled(false)

        // The icon appears once setDisplayHomeAsUpEnabled(true) has run, which is why the tint
        // comes after it. The ?. skips tinting when no icon is set.
        toolbar.navigationIcon?.apply {
            setTintList(ContextCompat.getColorStateList(requireContext(), R.color.black))
        }
        toolbar.elevation = 6.0f
        toolbar.setNavigationOnClickListener { onNavigationClicked(it) }
    }

    private fun onNavigationClicked(view: View?) {
        finishWithResult()
    }

    private fun finishWithResult() {
        val intent = Intent()
        // Result code 450 with an empty intent is sent to whoever started the host activity.
        // Finishing the activity makes the toolbar's up button leave the whole screen rather than
        // pop a fragment.
        requireActivity().setResult(450, intent)
        requireActivity().finish()
    }

    private fun observeViewModel() {
        chatsLiveData = viewModel.recentChats
        chatsLiveData?.observe(
            viewLifecycleOwner,
            onChatListFetched
        )

        chatsLiveData?.let {
            // At setup items is empty, and handleRecentChats refills it only after a delay, so the
            // first delivered list sets the page size to its own length before the remote fetch.
            // For example, 35 stored chats give setPageSize(35), and a null list gives 0.
            LiveDataUtils.observeOnce(it) { chats ->
                if (items.isEmpty()) {
                    viewModel.setPageSize(chats?.size ?: 0)
                    reloadChats()
                }
            }
        }

        // This observer is bound to the fragment rather than the view, so it stays registered
        // while the fragment lives, even when this fragment's view does not.
        viewModel.selectedRecentChat.observe(
            this,
            selectedRecentChatObserver
        )

        viewModel.chatError.observe(
            viewLifecycleOwner,
            onChatErrorObserver
        )
    }

    private fun openChatMessages(chat: RecentChat?) {
        val recentChat = chat ?: return
        var receiverId = recentChat.receiverId
        val senderId = recentChat.senderId

        // The recipient is the chat's receiverId unless it is missing or is the current user, in
        // which case senderId is used, or "" if that is null too. For example, receiverId "u1"
        // equal to currentUserId with senderId "u2" gives recipient "u2".
        receiverId =
            if (receiverId != null && receiverId != currentUserId) receiverId else senderId ?: ""

        val name = recentChat.name?.split(" ")?.toTypedArray()
        var firstName = ""
        var lastName = ""
        // Only a name of at least two space-separated words fills both parts. "Ann Lee Ray" gives
        // "Ann" and "Lee", while "Ann" alone leaves both empty.
        if (!name.isNullOrEmpty() && name.size >= 2) {
            firstName = name[0]
            lastName = name[1]
        }

        val notificationId = recentChat.notificationId

        val recentChatId = recentChat.recentChatId
        val chatModel = ChatMessagesUIModel(
            fromSource = "Recent Chat Screen",
            recentChatId = recentChatId,
            recipientId = receiverId,
            notificationId = notificationId,
            firstName = firstName,
            lastName = lastName,
            fullName = recentChat.name,
            isChatDisabled = recentChat.isChatDisabled,
            recipientType = recentChat.recipientType ?: "SINGLE"
        )
        val bundle = Bundle()
        bundle.putParcelable(CHAT_KEY, chatModel)
        Navigation.findNavController(binding.root).navigate(R.id.chat_messages_fragment, bundle)
    }

    private fun registerResultListeners() {
        setFragmentResultListener(CHAT_BUNDLE) { _, bundle ->
            val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(CHAT_KEY, ChatMessagesUIModel::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<ChatMessagesUIModel>(CHAT_KEY)
            }
            // A missing model or a null id does nothing, because deleteRecentChat ignores null
            // ids.
            deleteRecentChat(data?.recentChatId)
        }

        setFragmentResultListener(REMOVE_CHAT_BUNDLE) { _, bundle ->
            // delete chat from the recent chat list
            val recentChatId = bundle.getString(REMOVE_CHAT_KEY)
            // Only RecentChat entries are matched, so ad objects in items are never removed here.
            // The adapter is told of the removal at the same index, and removeChat is then called
            // with the id as well.
            val index =
                items.indexOfFirst { it is RecentChat && it.recentChatId == recentChatId }
            if (index >= 0) {
                items.removeAt(index)
                recentChatAdapter?.notifyItemRemoved(index)
            }
            recentChatAdapter?.removeChat(recentChatId)

            updateEmptyView()
        }
    }

    private fun deleteRecentChat(recentChatId: String?) {
        if (recentChatId != null) {
            // The id is handed to findRecentChatById on the view model; nothing in items changes
            // here.
            viewModel.findRecentChatById(recentChatId)
        }
    }

    /**
     * Scroll back to the top of the list when a local chat is pending
     */
    private fun onLocalChatPending() {
        try {
            // A null adapter makes !! throw. The exception is caught and logged, and
            // updateEmptyView still runs afterwards.
            val adapter = recentChatAdapter!!
            if (adapter.itemCount > 1) {
                // The scroll to the top waits 100 ms on the main looper and happens only when the
                // list holds more than one row.
                Handler(Looper.getMainLooper()).postDelayed({
                    val layoutManager = binding.recyclerView.layoutManager
                    layoutManager?.scrollToPosition(0)
                }, 100)
            }
        } catch (e: Exception) {
            Logger3.error("RecentChatFragment", "Unable to save list of Recent ChatList")
        }
        updateEmptyView()
    }

    /**
     * Load recent chats with google native and inmobi ads for every n indexes
     */
    private fun mergeAdsIntoItems() {
        // The slot list is rebuilt on each call (every list delivery and every onResume).
        ADCountIndexList.clear()
        val adConfig = AdConfig
        // With the default adIntervals of 2, the configured interval applies. With 300 it is every
        // 300th position.
        val googleLoadIndex = if (adIntervals > 2) adIntervals else adConfig.getChatAdInterval()

        if (adConfig.isTopChatAdEnabled()) {
            ADCountIndexList.add(0)
        }

        // Slots are every positive multiple of the interval below items.size. For example, an
        // interval of 5 and 12 items with the top ad enabled give slots 0, 5 and 10.
        for ((index, _) in items.withIndex()) {
            if (index > 0 && index % googleLoadIndex == 0) {
                ADCountIndexList.add(index)
            }
        }

        try {
            for ((adIndex, index) in ADCountIndexList.withIndex()) {
                // For each slot, in order: start a Google load if that slot is ready for one; else
                // start an InMobi load if ready; else re-insert the ad already kept for it.
                // adIndex is the slot's ordinal and is passed on as insertAdCount. Any exception
                // stops the remaining slots.
                if (index == 0 || items.size > index) {
                    if (adConfig.isGoogleChatAdEnabled() && isGoogleAdReady(index)) {
                        loadGoogleAd(adIndex, index)
                    } else if (adConfig.isInMobiChatAdEnabled() && isInMobiAdReady(index)) {
                        loadInMobiAd(adIndex, index)
                    } else if (adMap[index] != null) {
                        insertAd(index)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Load InMobi ads
     */
    private fun loadInMobiAd(insertAdCount: Int, insertAdAt: Int) {

        // This can run from a callback or a resume while the fragment is detached; requireActivity
        // would throw then, so it returns early.
        if (activity == null) {
            return
        }
        Logger3.info("RecentChatFragment", "InMobi LoadIndex:   $insertAdAt")

        // The loader is told insertAdCount + 1, so the first slot counts as 1.
        InMobiNativeAd(requireActivity(), AppLog.getString(this,
            R.string.inMobiChatNativeId), insertAdCount + 1, insertAdAt,
            completion = { adState, _, index, inMobiNativeAd ->

            Logger3.info("RecentChatFragment",
                "InMobi Loaded Index:   " + index + "   " + adState.name)
            adMap[insertAdAt] = inMobiNativeAd
                if (adState == AdState.LOADED) {
                    insertAd(index)
                    // Both items and the adapter receive the loaded ad at the index reported by
                    // the callback.
                    recentChatAdapter?.addAd(inMobiNativeAd = inMobiNativeAd, index = index)

                }

        }).load()
    }

    /**
     * Load Google ads
     */
    private fun loadGoogleAd(insertAdCount: Int, insertAdAt: Int) {

        // Same guard as loadInMobiAd: a detached fragment starts no load.
        if (activity == null) {
            return
        }
        Logger3.info("RecentChatFragment", "Google LoadIndex:   $insertAdAt")

        GoogleNativeAd(requireActivity(), AppLog.getString(this,
            R.string.googleChatNativeId), insertAdCount + 1, insertAdAt,
            onVideoAdCallback = { adState: AdState, _: String, index: Int, googleNativeAd: GoogleNativeAd ->

            Logger3.info("RecentChatFragment",
                "Google Loaded Index:   " + index + "   " + adState.name)
            adMap[insertAdAt] = googleNativeAd
                if (adState == AdState.LOADED) {
                    insertAd(index)
                    recentChatAdapter?.addAd(googleNativeAd = googleNativeAd, index = index)

                }

        }).loadAd()
    }

    private fun isGoogleAdReady(insertAdAt: Int): Boolean {
        // Because && binds tighter than ||, this is true when the slot is empty, when it holds a
        // GoogleNativeAd in PENDING, or when the stored ad's state is CLOSED or ERROR. A LOADED or
        // LOADING Google ad is not ready, and neither is an InMobi ad in any state.
        return (adMap[insertAdAt] == null || adMap[insertAdAt] is GoogleNativeAd &&
            ((adMap[insertAdAt] as? GoogleNativeAd)?.state !== AdState.LOADING) &&
            ((adMap[insertAdAt] as? GoogleNativeAd)?.state === AdState.PENDING) ||
            ((adMap[insertAdAt] as? GoogleNativeAd)?.state === AdState.CLOSED) ||
            ((adMap[insertAdAt] as? GoogleNativeAd)?.state === AdState.ERROR))
    }

    private fun isInMobiAdReady(insertAdAt: Int): Boolean {
        // Mirror of isGoogleAdReady for InMobiNativeAd. A stored Google ad never makes this true.
        return (adMap[insertAdAt] == null || adMap[insertAdAt] is InMobiNativeAd &&
            ((adMap[insertAdAt] as? InMobiNativeAd)?.state !== AdState.LOADING) &&
            ((adMap[insertAdAt] as? InMobiNativeAd)?.state === AdState.PENDING) ||
            ((adMap[insertAdAt] as? InMobiNativeAd)?.state === AdState.CLOSED) ||
            ((adMap[insertAdAt] as? InMobiNativeAd)?.state === AdState.ERROR))
    }

    /**
     * An ad already sitting at the index is replaced. Otherwise the ad is inserted and later rows
     * shift down by one. The caller must have an entry in adMap for the index, or !! throws.
     */
    private fun insertAd(index: Int) {
        if ((items).size > index &&
            (((items)[index] is InMobiNativeAd) || ((items)[index] is GoogleNativeAd))) {
            (items).removeAt(index)
        }
        (items).add(index, adMap[index]!!)
    }

    private fun updateEmptyView() {
        // Ad objects count as rows, so a list holding only ads hides the empty view.
        if (items.isEmpty()) {
            binding.emptyView.visibility = View.VISIBLE
        } else {
            binding.emptyView.visibility = View.GONE
        }
    }

    private fun handleRecentChats(recentChats: List<RecentChat>) {
        // The adapter is emptied first and the new list is filled 50 ms later on the main looper,
        // so the rows are redrawn from an empty state before the chats and ads are merged in; a
        // list that arrives within those 50 ms (the stored one, then the fetched one) replaces it.
        items.clear()
        recentChatAdapter?.updateItems(items)

        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            // Cleared again because ad callbacks or result listeners may have added to items
            // during the delay.
            items.clear()
            items.addAll(recentChats)
            // Ads that load later are added by their callbacks; only ads already kept in adMap are
            // in items when the adapter is updated here.
            mergeAdsIntoItems()
            recentChatAdapter?.updateItems(items)
        }, 50)
    }

    private fun reloadChats() {
        // Used both for the first fetch after the stored list and for every load-more from the
        // scroll listener.
        viewModel.fetchRemoteRecentChatList(requireContext())
    }

    inner class LocalRecentChatBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action.equals(APP_LOCAL_PENDING_CHAT)) {
                // A broadcast without extras returns before onLocalChatPending, so the list does
                // not scroll.
                val payload = intent.extras ?: return
                val notificationData = payload.getString("notificationData")

                if (notificationData != null) {
                    payload.let { payloadRecentChat ->
                        val payloadString = payloadRecentChat.getString("notificationData")
                        if (payloadString != null) {
                            val payloadJSONObject = JSONObject(payloadString)
                            // When recentChatId is absent the null id is passed on, and
                            // deleteRecentChat ignores it.
                            val recentChatId = if (payloadJSONObject.has("recentChatId"))
                                payloadJSONObject.get("recentChatId") as String
                            else
                                null

                            deleteRecentChat(recentChatId)
                        }
                    }
                }
                // Runs for every matching broadcast that has extras, even when no notificationData
                // was present.
                onLocalChatPending()
            }
        }
    }

    /**
     * A nested class that is not inner, so it holds the fragment through its constructor argument
     * instead.
     */
    class RecentChatLoadMoreListener(layoutManager: LinearLayoutManager,
        private val recentChatFragment: RecentChatFragment) : EndlessScrollListener(layoutManager) {

        /**
         * The page number passed in is ignored; each call triggers a fresh remote fetch.
         */
        override fun onLoadMore(i: Int) {
            recentChatFragment.reloadChats()
        }
    }

    override fun onDestroy() {
        // Unregistered before super.onDestroy() while the fragment is still attached, so
        // requireContext does not throw.
        localBroadCast?.let {
            val localBroadcastManager = LocalBroadcastManager.getInstance(requireContext())
            localBroadcastManager.unregisterReceiver(it)
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Every resume merges ads into the current items again, which also rebuilds the slot
        // list.
        mergeAdsIntoItems()
    }
}
