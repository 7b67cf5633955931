/*
 * Shows one chat conversation, single or group, and sends messages in it. setupViews runs a fixed
 * chain of steps: it reads the current user, reads a ChatMessagesUIModel from the arguments,
 * builds the list, receiver, view-model observers and socket, and then loads the header and
 * disclaimer. That order matters because the adapter and socket need currentUserId and chatType
 * set first. Typed text is stored as a pending local message, then goes out over the socket when
 * it is connected, or through the view model otherwise. Leaving the screen writes the latest
 * message into the recent-chat store and hands chatUiModel back as the fragment result
 * "chatBundle".
 */
package co.soldario.userchat.chatmessages.view.ui

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.soldario.R
import co.soldario.activity.BaseAppCompatActivity
import co.soldario.otheruserprofile.view.ui.OtherUserProfileActivity
import co.soldario.userchat.chatmessages.viewmodel.ChatMessagesViewModel
import co.soldario.userchat.recentchat.view.model.ChatMessagesUIModel
import co.soldario.userchat.recentchat.viewmodel.RecentChatViewModel
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.Analytics
import unnamed.AppLogger
import unnamed.AppUtils
import unnamed.BaseFragment
import unnamed.ChatConfigUtil
import unnamed.ChatMessage
import unnamed.ChatMessageEntity
import unnamed.ChatMessagePayload
import unnamed.ChatMessagesAdapter
import unnamed.SessionManager
import unnamed.ChatSocket
import unnamed.ChatSocketConfig
import unnamed.ChatTimeouts
import unnamed.ChatUser
import unnamed.ConfirmDialog
import unnamed.DateUtils3
import unnamed.EventTracker
import unnamed.FragmentChatMessagesBinding
import unnamed.AvatarBuilder
import unnamed.PicassoLoader
import unnamed.MessageStatus
import unnamed.PreferenceStore
import unnamed.ReportUserDialog
import unnamed.StaticUtils
import unnamed.ToastUtils
import unnamed.TrackingEvent
import unnamed.UserDataCallback
import unnamed.UserInformationHelper
import unnamed.UserProfile
import unnamed.hideView
import unnamed.observeChanges
import unnamed.showToast
import unnamed.showView
import java.net.URI
import java.net.URISyntaxException
import java.util.Date
import java.util.HashMap
import java.util.regex.Pattern

/**
 * The fragment owns the socket and the local broadcast receiver for the lifetime of its view. Both
 * are created in onViewCreated through setupViews and released in onDestroyView.
 */
class ChatMessagesFragment : BaseFragment() {

    // The view models take a repository: they come from the host activity's graph factory.
    override val defaultViewModelProviderFactory get() = requireActivity().defaultViewModelProviderFactory

    /**
     * activeChatUserId is set from the model's toUserId in loadChatArguments. Nothing in this
     * class clears it, so it keeps the last opened chat's user id after the screen closes.
     */
    companion object {
        internal var activeChatUserId: String = ""
        fun getActiveChatUserId(): String = activeChatUserId
    }

    /**
     * Created only when both currentUserId and chatType are non-null. Otherwise it stays null and
     * every adapter call here through ?. does nothing.
     */
    var chatMessagesAdapter: ChatMessagesAdapter? = null
        private set
    private var currentUserId: String? = null
    private var currentUserFirstName: String? = null
    private var currentUserLastName: String? = null
    private var currentUserImageName: String? = null
    /**
     * Filled in addLocalMessage, keyed by the send time in milliseconds as text, with the pending
     * entity as the value.
     */
    private var localParams: MutableMap<String, Any?>? = null
    internal var callMenuItem: MenuItem? = null
    lateinit var binding: FragmentChatMessagesBinding
    /**
     * True from the first keystroke until the delayed stop callback runs. This keeps the socket
     * from getting a "typing" signal on every key.
     */
    internal var isTyping = false
    /**
     * Becomes true after the first send in this view, and only then does updateRecentChat
     * overwrite lastMessageTime.
     */
    private var hasSentMessage = false
    /**
     * Set from the view model's hasMoreMessages and cleared by the scroll listener before it
     * fetches. One drag therefore starts at most one fetch until the view model reports again.
     */
    internal var hasMorePages = false
    /**
     * Set to true in loadChatArguments when the model has both a last message id and time. While
     * it is true, the chatMessages observer does not call fetchMessages.
     */
    internal var isLoading = false
    /**
     * Both view models are built by the activity-level factory overridden above, so they are
     * scoped to this fragment but built with that graph's factory.
     */
    private val recentChatViewModel: RecentChatViewModel by viewModels()
    internal val chatViewModel: ChatMessagesViewModel by viewModels()

    private var localChatReceiver: LocalChatBroadcastReceiver? = null
    internal var otherUserPhone: String? = null
    private var otherUserId: String? = null
    private var otherUserName: String? = null
    private var otherUserStatus: String? = null
    internal var chatUiModel: ChatMessagesUIModel? = null
    private var currentUser: UserProfile? = null
    internal var chatSocket: ChatSocket? = null
    /**
     * Milliseconds of the most recent send. It feeds the clientKey, the payload timestamp and the
     * localParams key.
     */
    private var lastSentTime: Long? = null

    /**
     * Runs the "typing stopped" callbacks. removeCallbacksAndMessages(null) clears every pending
     * post on it, not only the typing one.
     */
    internal val mainHandler = Handler(Looper.getMainLooper())
    internal val typingDelayMillis = ChatTimeouts.typingTimeout()
    /**
     * The scroll listener fetches once the visible window reaches within this many items of the
     * end of the list.
     */
    internal val loadMoreThreshold = 10

    /**
     * A single incoming message is added to the adapter and the list scrolls so it is shown.
     */
    private val messageObserver = Observer<ChatMessage?> { message ->
        if (message != null) {
            chatMessagesAdapter?.addMessage(message)
            scheduleScrollToBottom()
        }
    }
    /**
     * For each status that has a messageId, this launches RetrySendMessage for that id on a new
     * IO-dispatched scope and redraws that row. The scope is created per status and is not bound
     * to the fragment's lifecycle.
     */
    private val readReceiptObserver = Observer<MessageStatus?> { status ->
        if (status != null) {
            val messageId = status.messageId
            if (messageId != null) {
                CoroutineScope(Dispatchers.IO).launch(block = RetrySendMessage(this, messageId))
                chatMessagesAdapter?.refreshMessage(messageId)
            }
        }
    }
    private val toastObserver = Observer<String?> { toastMsg ->
        if (toastMsg != null) {
            showToast(this, toastMsg, Toast.LENGTH_LONG)
        }
    }
    /**
     * Batches are submitted with the flag true. The list scrolls only when it was empty before, so
     * later batches leave the scroll position where the user put it.
     */
    private val messagesObserver = Observer<List<ChatMessage>> { newMessages ->
        val currentList = chatMessagesAdapter?.currentList ?: emptyList()
        val wasEmpty = currentList.isEmpty()
        chatMessagesAdapter?.submitMessages(newMessages, true)
        if (wasEmpty) {
            scheduleScrollToBottom()
        }
    }
    private val hasMoreObserver = Observer<Boolean?> { hasMore ->
        if (hasMore != null) {
            hasMorePages = hasMore
        }
    }

    /**
     * Debounces typing status. With a delay of D ms, keys at 0 ms and 300 ms send "typing true"
     * once, and "false" at 300 + D ms, because each key cancels the earlier stop callback.
     */
    private val inputTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // afterTextChanged runs after this method and sets the final icon, active or plain
            // depending on whether the text is empty.
            if (binding.contentChatScreen.messageInput.text.toString().isNotEmpty()) {
                binding.contentChatScreen.sendButton.setImageResource(R.drawable.ic_chat_send)
            }
            if (!isTyping) {
                isTyping = true
                chatSocket?.sendTypingStatus(true)
            }
            // Typing stops once no further input arrives within the delay.
            mainHandler.removeCallbacksAndMessages(null)
            mainHandler.postDelayed({
                isTyping = false
                chatSocket?.sendTypingStatus(false)
            }, typingDelayMillis)
        }

        override fun afterTextChanged(s: Editable) {
            if (s.isEmpty()) {
                binding.contentChatScreen.sendButton.setImageResource(R.drawable.ic_chat_send)
            } else {
                binding.contentChatScreen.sendButton.setImageResource(R.drawable.ic_chat_send_active)
            }
        }
    }
    /**
     * Receives the other user's details for single chats. An active user with a non-blank phone
     * who is not blocked makes the call item visible and stores the phone. An inactive user, a
     * null result or an error hides the item. otherUserName is filled from the result's userType
     * field.
     */
    private val userProfileListener = UserDataCallback { recentChat, e ->
        var setMenu = false
        if (e == null) {
            if (recentChat != null) {
                if (recentChat.isActiveUser) {
                    otherUserId = recentChat.userId
                    otherUserName = recentChat.userType
                    val isBlocked = recentChat.isUserBlocked
                    val phoneNumber = recentChat.phoneNumber
                    if (phoneNumber != null &&
                        !phoneNumber.equals("", ignoreCase = true) &&
                        !isBlocked
                    ) {
                        otherUserPhone = phoneNumber
                        callMenuItem?.isVisible = true
                    }
                    // active is stored as its string form, or null when it is absent.
                    otherUserStatus = recentChat.active?.toString()
                } else {
                    callMenuItem?.isVisible = false
                }
                setMenu = true
            }
        } else {
            callMenuItem?.isVisible = false
            AppLogger.log("ChatMessagesFragment", Log.getStackTraceString(e))
        }

        // setMenu stays false only when there is no error but the result is null, and that case
        // also hides the call item.
        if (!setMenu) {
            callMenuItem?.isVisible = false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Returns the existing root rather than inflating again, so a view recreated from the back
        // stack reuses the same binding and views.
        if (::binding.isInitialized) return binding.root
        binding = FragmentChatMessagesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The !! needs registerLocalReceiver to have run from onViewCreated. The socket is
        // disconnected and dropped so that its listeners do not outlive the view.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(localChatReceiver!!)
        // The chat-screen-visible flag is true while resumed and is cleared both in onStop and
        // here.
        SessionManager.getInstance().setChatScreenVisible(false)
        chatSocket?.disconnect()
        chatSocket = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupViews must come first, because setupOptionsMenu checks isSingleChat, which reads
        // the chatUiModel loaded there.
        setupViews()
        setupOptionsMenu()
    }

    override fun onResume() {
        super.onResume()
        SessionManager.getInstance().setChatScreenVisible(true)
    }

    override fun onStop() {
        super.onStop()
        SessionManager.getInstance().setChatScreenVisible(false)
    }

    /**
     * The order is load-bearing. The user and arguments are read before setupMessageList (the
     * adapter needs the user id and chat type) and before initChatSocket (the config uses both).
     * observeViewModel runs after the view model has received the room and user ids.
     */
    private fun setupViews() {
        loadCurrentUser()
        setupToolbar()
        loadChatArguments()
        setupListeners()
        setupMessageList()
        registerLocalReceiver()
        observeViewModel()
        initChatSocket()

        // Runs only for single chats whose isUserDeleted is exactly false. A null value skips the
        // lookup.
        if (isSingleChat() && chatUiModel?.isUserDeleted == false) {
            subscribeToUser()
        }

        registerBackHandler()

        if (!isSingleChat()) {
            Analytics.getInstance().trackEvent("Tap_GroupChat", null)
        }

        trackEvent("Chat Message Screen Opened")
        showDisclaimer()
    }

    /**
     * The image name is the last path segment of the profile URL. A path of /img/u/42.png gives
     * 42.png, and a path ending in / gives an empty name.
     */
    private fun loadCurrentUser() {
        currentUser = SessionManager.getInstance().getCurrentUser()
        currentUser?.let { user ->
            currentUserId = user.userId
            currentUserFirstName = user.firstName
            currentUserLastName = user.lastName

            val profilePicUrl = user.imageFile
            if (profilePicUrl != null) {
                try {
                    val uri = URI(profilePicUrl)
                    val pathChunks = uri.path.split("/").toTypedArray()
                    currentUserImageName = pathChunks[pathChunks.size - 1]
                } catch (e: URISyntaxException) {
                    // On a syntax error the name stays null, and initChatSocket then sends an
                    // empty string in its place.
                    e.printStackTrace()
                }
            }
        }
    }

    private fun setupListeners() {
        binding.toolBar.toolbar.setNavigationOnClickListener { navigateBack() }
        binding.contentChatScreen.sendButton.setOnClickListener { sendTypedMessage() }
        binding.contentChatScreen.messageInput.addTextChangedListener(inputTextWatcher)

        // The header opens a profile only in single chats, and only after userProfileListener has
        // supplied otherUserId.
        if (isSingleChat()) {
            binding.toolBar.profileHeader.setOnClickListener {
                if (otherUserId != null) {
                    openOtherUserProfile()
                }
            }
        }
    }

    /**
     * The intent is passed through OtherUserIdExtra(userId) before the profile activity is
     * started.
     */
    private fun openOtherUserProfile() {
        otherUserId?.let { userId ->
            val activity: Activity = requireActivity()
            val intentSetup: (Intent) -> Unit = OtherUserIdExtra(userId)
            val intent = Intent(activity, OtherUserProfileActivity::class.java)
            intentSetup(intent)
            activity.startActivity(intent)
        }
    }

    /**
     * navigateBack sends this same action. Because this receiver is still registered then, it gets
     * that broadcast too and ignores it, since there is no notificationData extra.
     */
    private fun registerLocalReceiver() {
        localChatReceiver = LocalChatBroadcastReceiver()
        val filter = IntentFilter().apply {
            addAction("localPendingChat")
        }
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(localChatReceiver!!, filter)
    }

    /**
     * reverseLayout puts adapter position 0 at the bottom of the screen, which is why
     * scrollToBottom scrolls to position 0.
     */
    private fun setupMessageList() {
        localParams = HashMap()
        if (currentUserId != null && chatUiModel?.chatType != null) {
            currentUserId?.let { userId ->
                chatUiModel?.chatType?.let { chatType ->
                    chatMessagesAdapter = ChatMessagesAdapter(userId, chatType)
                }
            }
        }

        binding.contentChatScreen.messagesRecyclerView.layoutManager = LinearLayoutManager(requireContext()).apply {
            reverseLayout = true
            stackFromEnd = true
        }
        binding.contentChatScreen.messagesRecyclerView.adapter = chatMessagesAdapter
        setupScrollListener()
    }

    private fun setupScrollListener() {
        binding.contentChatScreen.messagesRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Checks run only when a drag starts, not on every scroll frame. With childCount
                // 8, first visible position 15, itemCount 30 and a threshold of 10, 15 + 8 = 23 ≥
                // 20, so it fetches.
                if (newState != RecyclerView.SCROLL_STATE_DRAGGING) return
                val layoutManager = recyclerView.layoutManager ?: return
                val visibleItemCount = layoutManager.childCount
                val totalItemCount = layoutManager.itemCount
                val firstVisibleItemPosition =
                    (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

                val hasNoPendingLoads = hasMorePages
                if (hasNoPendingLoads && firstVisibleItemPosition + visibleItemCount >= totalItemCount - loadMoreThreshold) {
                    hasMorePages = false
                    fetchMessages()
                }
            }
        })

        // When the list's bottom edge moves up, for example when the keyboard opens, the list
        // scrolls again so the newest message stays visible.
        binding.contentChatScreen.messagesRecyclerView.addOnLayoutChangeListener { _, _, _, _, bottom, _, _, _, oldBottom ->
            if (bottom < oldBottom) scheduleScrollToBottom()
        }
    }

    /**
     * The host activity must be an AppCompatActivity. The up arrow is tinted black to show against
     * the white bar.
     */
    private fun setupToolbar() {
        val toolbar = binding.toolBar.toolbar
        toolbar.setBackgroundColor(AppUtils.getColor(R.color.white))
        (activity as AppCompatActivity).setSupportActionBar(toolbar)

        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowTitleEnabled(false)

        val arrow = toolbar.navigationIcon
        val color = ContextCompat.getColorStateList(requireContext(), R.color.black)
        arrow?.setTintList(color)
        binding.toolBar.toolbar.elevation = 6f
    }

    /**
     * From API 33 on, the typed getParcelable is used. Older versions use the deprecated call with
     * a safe cast, so a wrong type gives null. A null model shows a message and finishes the
     * activity.
     */
    private fun loadChatArguments() {
        val args = arguments
        val model = if (args != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelable("chatMessagesUIModel", ChatMessagesUIModel::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getParcelable<Parcelable>("chatMessagesUIModel") as? ChatMessagesUIModel
            }
        } else {
            null
        }
        chatUiModel = model

        if (model != null) {
            model.toUserId?.let {
                activeChatUserId = it
                chatViewModel.updateToUserId(it)
            }
            // Collapses runs of whitespace, so "  Ann   Lee " becomes "Ann Lee".
            val chatName = chatUiModel?.chatName?.let { name ->
                name.trim().replace("\\s+".toRegex(), " ")
            }
            // With no usable chat name, the header is set only when both first and last name
            // exist. Groups get "G", and single chats use the name initials, with "XY" when none
            // are returned.
            if (chatName.isNullOrEmpty()) {
                val names = arrayOf(model.firstName, model.lastName)
                if (names.all { it != null }) {
                    val (firstName, lastName) = names.filterNotNull()

                    var letters = "G"
                    if (isSingleChat()) {
                        letters = StaticUtils.getNameInitials(firstName, lastName) ?: "XY"
                    }

                    binding.toolBar.nameText.text = "$firstName $lastName"
                    loadProfileImage(letters, model.profileImage)
                }
            } else {
                var letters = "G"
                if (isSingleChat()) {
                    val splitted = chatName.split(" ")
                    // Takes the first letter of each word, so "Ann Lee" gives "AL" and "Ann Marie
                    // Lee" gives "AML".
                    letters = splitted.filter { it.isNotEmpty() }.joinToString("") { it.first().toString() }
                }
                binding.toolBar.nameText.text = chatName
                loadProfileImage(letters, model.profileImage)
            }

            // Only when both the last message id and time are present does isLoading become true,
            // which stops the chatMessages observer from fetching.
            if (arrayOf(
                    model.lastMessageId,
                    model.lastMessageTime
                )[0] != null && arrayOf(model.lastMessageId, model.lastMessageTime)[1] != null
            ) {
                isLoading = true
            }

            // A saved draft is restored into the input, which also fires the text watcher.
            if (!model.draftMessage.isNullOrEmpty()) {
                binding.contentChatScreen.messageInput.setText(model.draftMessage)
            }

            // The view model gets the room id, the current user id and the chat kind here, before
            // observeViewModel can trigger a fetch.
            chatViewModel.updateChatRoomId(model.chatRoomId)
            chatViewModel.updateCurrentUserId(currentUser?.userId)
            chatViewModel.updateSingleChat(isSingleChat())
        } else {
            StaticUtils.showMessage("Technical Issue !!")
            requireActivity().finish()
        }
    }

    /**
     * Builds a round avatar of the initials on the profile background colour and passes it as both
     * drawable arguments of the image load for photoUrl.
     */
    private fun loadProfileImage(letters: String, photoUrl: String?) {
        val tdConfig = AvatarBuilder.builder().beginConfig()
            .textColor(AppUtils.getColor(R.color.profile_name_initial)).bold().endConfig()
        val roundDrawable = tdConfig.buildRound(letters, AppUtils.getColor(R.color.profile_pic_background))
        PicassoLoader.getInstance().loadWithDrawables(photoUrl, roundDrawable, roundDrawable, binding.toolBar.profileImage)
    }

    /**
     * The disclaimer is shown once per toUserId. The preference keyed by that id is written true
     * as soon as it is shown, so the next visit hides it even if it was never closed. With a null
     * toUserId neither branch runs, but the text below is still set.
     */
    private fun showDisclaimer() {
        chatUiModel?.toUserId?.let { chatId ->
            if (!PreferenceStore.getInstance().getBoolean(chatId, false)) {
                trackEvent("View_Warning_Chat")
                showView(binding.contentChatScreen.disclaimerContent.bgDisclaimer, true)
                binding.contentChatScreen.disclaimerContent.closeButton.setOnClickListener {
                    hideView(binding.contentChatScreen.disclaimerContent.bgDisclaimer)
                    trackEvent("Tap_Warning_Cancel_Button")
                }
                PreferenceStore.getInstance().putBoolean(chatId, true)
            } else {
                binding.contentChatScreen.disclaimerContent.root.visibility = View.GONE
            }
        }

        val subtitleText =
            if (SessionManager.getInstance().isRider()) R.string.chat_disclaimer_text_rider else R.string.chat_disclaimer_text_driver

        binding.contentChatScreen.disclaimerContent.disclaimerText.setText(subtitleText)
        binding.contentChatScreen.disclaimerContent.mainConstraintLayout.setPadding(0, 0, 0, 0)
    }

    /**
     * The menu exists only for single chats. It is tied to viewLifecycleOwner at RESUMED, so it
     * goes away with the view. The call item starts visible only if a phone number is already
     * known.
     */
    private fun setupOptionsMenu() {
        if (!isSingleChat()) return

        val menuHost: MenuHost = requireActivity()
        menuHost.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_contact, menu)
                callMenuItem = menu.findItem(R.id.action_call)
                if (callMenuItem != null) {
                    callMenuItem?.isVisible = !otherUserPhone.isNullOrEmpty()
                }
            }

            // Returns true for the call and report items, and false so that other items fall
            // through to the host.
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                when (menuItem.itemId) {
                    R.id.action_call -> {
                        callOtherUser()
                        return true
                    }

                    R.id.action_report -> {
                        showReportDialog()
                        return true
                    }
                }
                return false
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }


    internal fun callOtherUser() {
        if (otherUserPhone != null) {
            callOtherUserFrom(otherUserPhone!!)
        }
    }

    /**
     * A denied permission does nothing. A granted one places the call through the host activity,
     * tagged "Chat".
     */
    private fun callOtherUserFrom(phoneNumber: String) {
        val activity = requireActivity() as BaseAppCompatActivity
        activity.requestPhonePermission(object : BaseAppCompatActivity.PermissionCallback {
            override fun onDenied() {

            }

            override fun onGranted() {
                StaticUtils.makePhoneCall(hostActivity, phoneNumber, "Chat")
            }
        })
    }

    /**
     * Only a callback status of 1 records the report and shows the success toast.
     */
    internal fun showReportDialog() {
        if (activity != null) {
            val activity: FragmentActivity = requireActivity()

            ReportUserDialog(activity) { status, report, reportType ->
                if (status == 1) {
                    trackUserReport(report, reportType)
                    ToastUtils.showSuccessToast("User reported successfully", requireContext())
                }
            }.display()
        }
    }

    /**
     * Missing values are sent as empty strings, and the same map is passed as both parameter
     * arguments of TrackingEvent.
     */
    internal fun trackUserReport(report: String?, reportType: String?) {
        val params: MutableMap<String, String> = HashMap()
        params["id"] = currentUserId ?: ""
        params["variant_id"] = otherUserId ?: ""
        params["description"] = report ?: ""
        params["user_type"] = currentUser?.userType ?: ""
        params["title"] = otherUserName ?: ""
        params["type"] = reportType ?: ""
        val event = TrackingEvent("Tap_Report_User_Chat", "ChatMenu", params, params)
        EventTracker.track(event, null)
    }


    /**
     * The comparison is exact and case-sensitive. A null model counts as not single, so group
     * behaviour applies.
     */
    private fun isSingleChat(): Boolean = chatUiModel?.chatType == "SINGLE"

    internal fun fetchMessages() {
        chatViewModel.fetchMessages(chatUiModel?.toUserId, chatUiModel?.chatRoomId, requireContext())
    }

    /**
     * The 50 ms delay lets the list lay out newly submitted items before scrolling. Any failure to
     * post is logged.
     */
    internal fun scheduleScrollToBottom() {
        try {
            binding.contentChatScreen.messagesRecyclerView.postDelayed({ scrollToBottom() }, 50)
        } catch (e: Exception) {
            AppLogger.log("ChatMessagesFragment", "Unable to save list of ChatMessage")
        }
    }

    private fun scrollToBottom() {
        if ((binding.contentChatScreen.messagesRecyclerView.adapter?.itemCount ?: 0) > 0) {
            binding.contentChatScreen.messagesRecyclerView.scrollToPosition(0)
        }
    }

    /**
     * Used by both the toolbar arrow and the back callback. It updates the recent chat, removes
     * this chat id, broadcasts, and returns chatUiModel under "chatBundle" before leaving. It pops
     * the nav stack when there is a previous entry, and otherwise finishes the activity.
     */
    internal fun navigateBack() {
        updateRecentChat()
        removeChatFromStore()
        broadcastPendingChat()
        val result = Bundle()
        result.putParcelable("chatMessagesUIModel", chatUiModel)
        setFragmentResult("chatBundle", result)
        if (findNavController().previousBackStackEntry != null) {
            findNavController().popBackStack()
        } else {
            requireActivity().finish()
        }
    }

    /**
     * The updated id set is written back through setRecentChatIds only when a set was loaded.
     */
    private fun removeChatFromStore() {
        val loadedSet = SessionManager.getInstance().recentChatIds
        if (loadedSet != null) {
            loadedSet.remove(chatUiModel?.recentChatId)
            SessionManager.getInstance().setRecentChatIds(loadedSet)
        }
    }

    /**
     * The broadcast carries no extras.
     */
    private fun broadcastPendingChat() {
        val i = Intent().apply { action = "localPendingChat" }
        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(i)
    }

    /**
     * The result arrives in userProfileListener, which updates the call item and the other user's
     * fields.
     */
    private fun subscribeToUser() {
        chatUiModel?.toUserId?.let {
            UserInformationHelper.getInstance().fetchUserDetails(it, userProfileListener)
        }
    }

    /**
     * The callback is enabled from the start and removed with the view, so every back press goes
     * through navigateBack while the view exists.
     */
    private fun registerBackHandler() {
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    navigateBack()
                }
            },
        )
    }

    /**
     * The chatMessages block runs on every emission, even a null one. When isLoading is false,
     * each emission calls fetchMessages again after submitting the list with the flag false.
     */
    private fun observeViewModel() {
        observeChanges(chatViewModel.chatMessages) { chatMessages ->
            chatMessages?.let { messages ->
                chatViewModel.updateMessageCount(messages.size)
                chatMessagesAdapter?.submitMessages(messages, false)
                scheduleScrollToBottom()
            }

            if (!isLoading) {
                fetchMessages()
            }
        }

        chatViewModel.newMessages.observe(viewLifecycleOwner, messagesObserver)

        chatViewModel.hasMoreMessages.observe(viewLifecycleOwner, hasMoreObserver)

        chatViewModel.toastMessage.observe(viewLifecycleOwner, toastObserver)

        chatViewModel.messageStatus.observe(viewLifecycleOwner, readReceiptObserver)

        chatViewModel.receivedMessage.observe(viewLifecycleOwner, messageObserver)
    }


    /**
     * Works only when the adapter exists. The text is the first list item, which is the bottom
     * row, or a fallback when the list is empty ("a co-rider friend" for single chats, "New Group
     * Created" for groups). Unread is reset to 0, the time changes only after a send, and the
     * lookup uses the empty string when there is no recentChatId.
     */
    private fun updateRecentChat() {
        val chatMessages = chatMessagesAdapter?.currentList
        if (chatMessages != null) {
            var text: String? = if (isSingleChat()) "a co-rider friend" else "New Group Created"
            if (chatMessages.isNotEmpty()) {
                text = chatMessages.first().message
            }

            val sentTime = Date()
            val recentChat = recentChatViewModel.findRecentChatById(chatUiModel?.recentChatId ?: "")

            recentChat?.lastMessage = text
            recentChat?.unreadCount = 0
            if (hasSentMessage) {
                recentChat?.lastMessageTime =
                    StaticUtils.formatDate(sentTime, DateUtils3.DateFormat2.FORMAT_26.toString())
            }
            recentChat?.let { por ->
                recentChatViewModel.saveRecentChat(por)
            }
        }
    }

    /**
     * A null clientKey is ignored.
     */
    internal fun sendPendingChat(clientKey: String?) {
        clientKey?.let { chatViewModel.retryPendingMessage(it) }
    }

    /**
     * The message is stored as pending, with createdAt set to now and timestamp parsed from the
     * payload's millisecond string. Clearing the input afterwards fires the text watcher again.
     */
    private fun addLocalMessage(messageToSend: ChatMessagePayload) {
        val currentDate = Date()
        val formattedDate = StaticUtils.formatDate(currentDate, DateUtils3.DateFormat2.FORMAT_26.toString())
        val chatMessage = ChatMessageEntity(messageToSend.id).apply {
            senderId = messageToSend.senderId
            timestamp = messageToSend.timestamp?.toLong()
            createdAt = formattedDate
            message = messageToSend.message
            receiverId = messageToSend.receiverId
            chatRoomId = chatUiModel?.chatRoomId
            isPending = true
        }

        chatViewModel.saveLocalMessage(chatMessage)

        localParams?.put(lastSentTime.toString(), chatMessage)
        binding.contentChatScreen.messageInput.setText("")
        hasSentMessage = true
    }

    /**
     * Single chats show a plain "typing...". Groups name the typing user. Hiding clears the text.
     */
    internal fun showTypingIndicator(typingUserName: String, show: Boolean) {
        val typingTextView = binding.toolBar.typingText
        typingTextView.visibility = if (show) View.VISIBLE else View.GONE

        typingTextView.text =
            if (show && isSingleChat()) {
                "typing..."
            } else if (show) {
                "$typingUserName is typing..."
            } else {
                ""
            }
    }

    /**
     * origin is added only when present, while toUserId is always put in, even as null.
     */
    private fun trackEvent(eventName: String) {
        val params = HashMap<String, Any?>()
        params["toUserId"] = chatUiModel?.toUserId

        chatUiModel?.origin?.let {
            params["origin"] = it
        }

        Analytics.getInstance().trackEvent(eventName, params)
    }

    /**
     * The dialog cannot be cancelled by touching outside it, and its only button closes it. A
     * popup event is logged each time it is shown.
     */
    private fun showBlockedMessageDialog(errorMsg: String) {
        val dialog = ConfirmDialog(hostActivity) { whichButton, shownDialog ->
            if (whichButton == R.id.dialog_ok_btn) {
                shownDialog.dismiss()
            }

            shownDialog.cancel()
        }

        dialog.setTitleText("Warning!!")
        dialog.setMessageText(errorMsg)
        dialog.setPositiveButtonText("OKAY")
        dialog.hideNegativeButton()
        dialog.setCancelable(false)
        dialog.show()

        Analytics.getInstance().logEvent("Chat_Block_Popup", null)
    }

    /**
     * Empty or blocked text stops the send. Otherwise it builds a payload, stores it locally as
     * pending, and sends it over the connected socket or else through sendMessageOverNetwork.
     */
    private fun sendTypedMessage() {
        val message = binding.contentChatScreen.messageInput.text.toString().trim()

        if (message.isEmpty()) {
            showToast(this, "Enter a message")
            return
        }

        if (isBlockedMessage(message)) {
            val otherMessage = ChatConfigUtil.getInstance().blockRegexErrorMessage
            showBlockedMessageDialog(otherMessage)
            return
        }

        lastSentTime = Date().time

        val user = ChatUser(currentUserFirstName, currentUserLastName, currentUserImageName)
        // Combines the sender, the send time and four random characters. For example "u1",
        // 1700000000000 and "ab12xyz" give "u1_1700000000000_ab12". The random key must be at
        // least four characters long.
        val clientKey = "${currentUserId}_${lastSentTime}_${StaticUtils.getRandomKey().substring(0, 4)}"
        val messageToSend = ChatMessagePayload(
            clientKey,
            currentUserId,
            if (isSingleChat()) chatUiModel?.toUserId else null,
            message,
            lastSentTime.toString(),
            user,
            chatUiModel?.chatType,
            chatUiModel?.chatRoomId,
            chatUiModel?.chatName,
        )
        if (chatUiModel?.chatType == "SINGLE") {
            messageToSend.senderName = "${user.firstName} ${user.lastName}"
        }
        // The local pending copy is saved before any send, so the message appears even if sending
        // fails.
        addLocalMessage(messageToSend)
        if (chatSocket != null && chatSocket!!.isConnected()) {
            chatSocket?.sendMessage(
                clientKey,
                message,
                lastSentTime.toString()
            )
        } else {
            sendMessageOverNetwork(messageToSend)
        }
    }

    /**
     * Sending needs a network and a model with a toUserId, and each missing condition shows its
     * own toast.
     */
    private fun sendMessageOverNetwork(chatMessage: ChatMessagePayload) {
        if (AppUtils.isNetworkAvailable(hostActivity)) {
            if (chatUiModel != null && chatUiModel!!.toUserId != null) {
                chatViewModel.sendMessage(
                    chatMessage,
                    requireContext()
                )
            } else {
                showToast(this, "Unable to send Message")
            }
        } else {
            showToast(this, "No internet connection")
        }
    }

    /**
     * Uses find(), so a match anywhere in the text counts. A pattern such as \d{10} blocks "call
     * 9876543210". An empty pattern list allows everything, and each pattern is compiled again on
     * every call.
     */
    private fun isBlockedMessage(message: String): Boolean {
        val notAllowedList = ChatConfigUtil.getInstance().chatBlockedRegex
        for (pattern in notAllowedList) {
            val r = Pattern.compile(pattern)
            val m = r.matcher(message)
            if (m.find()) {
                return true
            }
        }
        return false
    }

    /**
     * The socket gets the current user and chat identity. TypingStatusReference wraps this
     * fragment, while the message and send-result listeners wrap the chat view model.
     */
    private fun initChatSocket() {
        val socketConfig = ChatSocketConfig(
            currentUserId,
            chatUiModel?.toUserId,
            currentUserFirstName,
            currentUserLastName,
            currentUserImageName ?: "",
            chatUiModel?.chatType,
            chatUiModel?.chatRoomId,
            chatUiModel?.chatName
        )

        chatSocket = ChatSocket(socketConfig)
        chatSocket?.addTypingListener(TypingStatusReference(this))
        chatSocket?.addMessageListener(SaveMessageReference(chatViewModel))
        chatSocket?.addSendResultListener(SendResultReference(chatViewModel))
    }

    /**
     * Reads a JSON notificationData extra into a map. It ignores the broadcast when both recent
     * chat ids are known and differ, ignoring case. The clientKey comes from chatId, else from
     * toUserId and the numeric clientKey joined by "_" (u9 with 42.0 gives "u9_42"), else from
     * toUserId and the current time. Gson reads JSON numbers in a Map as Double, hence the Number
     * cast and toLong.
     */
    inner class LocalChatBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "localPendingChat") {
                intent.getStringExtra("notificationData")
                    .takeIf { it != null }?.also {
                        val notificationDetail =
                            Gson().fromJson<Map<String, Any?>>(it, MessageMapTypeToken().type)
                        val recentChatId =
                            notificationDetail["recentChatId"] as String?
                        if (recentChatId != null && chatUiModel?.recentChatId != null &&
                            !recentChatId.equals(chatUiModel?.recentChatId, ignoreCase = true)
                        ) {
                            return
                        }

                        val chatId =
                            notificationDetail["chatId"] as String?
                        val number =
                            notificationDetail["clientKey"] as Number?
                        val otherUserId =
                            notificationDetail["toUserId"] as String?

                        val clientKey =
                            chatId ?: number?.let { "${otherUserId}_${it.toLong()}" } ?: "${otherUserId}_${Date().time}"
                        sendPendingChat(clientKey)
                    }
            }
        }
    }
}
