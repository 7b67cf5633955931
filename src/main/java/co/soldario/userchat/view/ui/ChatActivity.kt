/*
 * Hosts chat navigation and picks the start screen from the launching Intent. onCreate inflates
 * the layout, gets RecentChatViewModel and then configures the NavHostFragment. If the Intent has
 * extras, it copies them into a ChatMessagesUIModel and opens the message screen with that model
 * as its argument; otherwise it opens the recent chat list. The view model must exist before
 * navigation is set up, because a missing recentChatId is looked up through it.
 */
package co.soldario.userchat.view.ui

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import co.soldario.R
import co.soldario.databinding.ActivityChatBinding
import co.soldario.userchat.recentchat.view.model.ChatMessagesUIModel
import co.soldario.userchat.recentchat.viewmodel.RecentChatViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChatActivity : Hilt_ChatActivity() {
    private lateinit var viewBinding: ActivityChatBinding

    private lateinit var recentChatViewModel: RecentChatViewModel

    /**
     * Scoped to this activity, so the same instance is returned across configuration changes.
     */
    private fun initViewModel() {
        recentChatViewModel =
            ViewModelProvider(this)[RecentChatViewModel::class.java]
    }

    private fun setupNavigation() {
        val navHostFragment: NavHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_chat) as NavHostFragment
        val navController = navHostFragment.navController
        val bundle = Bundle()
        val inflater = navHostFragment.navController.navInflater
        val graph = inflater.inflate(R.navigation.chat_navigation)
        // Any extras at all, even unrelated ones, send the user to the message screen.
        intent.extras?.let {
            val chatMessagesUIModel = ChatMessagesUIModel()
            it.getString("fromUserId")?.let { id ->
                chatMessagesUIModel.receiverId = id
            }
            // A non-empty toUserId overrides the receiver taken from fromUserId; a missing key
            // becomes an empty string.
            val toId = it.getString("toUserId").orEmpty()
            if (toId.isNotEmpty()) {
                chatMessagesUIModel.receiverId = toId
            }
            it.getString("firstName")?.let { name ->
                chatMessagesUIModel.firstName = name
            }
            it.getString("lastName")?.let { name ->
                chatMessagesUIModel.lastName = name
            }
            it.getString("prePopulateMessage")?.let { text ->
                chatMessagesUIModel.prePopulateMessage = text
            }
            it.getString("imageUrl")?.let { url ->
                chatMessagesUIModel.imageUrl = url
            }
            // An explicit id takes precedence; otherwise the id of the repository chat matching
            // toId is used, and it stays null if nothing matches.
            val recentChatId = it.getString("recentChatId")
            if (recentChatId != null) {
                chatMessagesUIModel.recentChatId = recentChatId
            } else {
                chatMessagesUIModel.recentChatId =
                    recentChatViewModel.findRecentChatById(toId)?.id
            }
            it.getString("origin")?.let { origin ->
                chatMessagesUIModel.origin = origin
            }
            // Bundle.getBoolean returns false when the key is absent.
            chatMessagesUIModel.hideContact =
                it.getBoolean("hideContact")
            it.getString("neighbourUserData")?.let { neighbourUserData ->
                chatMessagesUIModel.neighbourUserData = neighbourUserData
            }
            it.getString("name")?.let { fullName ->
                chatMessagesUIModel.fullName = fullName
            }
            it.getString("sessionId")?.let { sessionId ->
                chatMessagesUIModel.sessionId = sessionId
            }
            it.getString("type")?.let { type ->
                chatMessagesUIModel.chatType = type
            }
            // The start destination receives the model under this key as its argument.
            bundle.putParcelable("chatMessagesUIModel", chatMessagesUIModel)
            graph.setStartDestination(R.id.chat_messages_fragment)
            navController.setGraph(graph, bundle)
        } ?: run {
            // Without extras, the recent chat list opens with no arguments.
            graph.setStartDestination(R.id.recent_chat_fragment)
            navController.setGraph(graph, null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setupNavigation, which looks up the nav host fragment in this layout.
        viewBinding = DataBindingUtil.setContentView(this, R.layout.activity_chat)
        initViewModel()
        setupNavigation()
    }
}
