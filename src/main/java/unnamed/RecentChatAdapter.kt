package unnamed

import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.soldario.R
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The recent chat list: conversation rows ([RecentChat]) with native ad rows
 * ([GoogleNativeAdLoader], [InMobiNativeAd]) between them. A tap on a conversation goes to
 * [listener].
 */
class RecentChatAdapter(
    private val listener: RecentChatClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = mutableListOf<Any>()

    /** Shows [newItems] (conversations and ads) in place of the current rows. */
    fun updateItems(newItems: List<Any>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    /** Puts the chat in place of the row with the same id, or on top when it is not listed yet. */
    fun addRecentChat(recentChat: RecentChat) {
        val index = items.indexOfFirst { it is RecentChat && it.recentChatId == recentChat.recentChatId }
        if (index >= 0) {
            items[index] = recentChat
            notifyItemChanged(index)
        } else {
            items.add(0, recentChat)
            notifyItemInserted(0)
        }
    }

    /** Drops the conversation with this id. */
    fun removeChat(recentChatId: String?) {
        val index = items.indexOfFirst { it is RecentChat && it.recentChatId == recentChatId }
        if (index >= 0) {
            items.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    /** Shows a loaded ad at [index], in place of an ad row already there. */
    fun addAd(googleNativeAd: GoogleNativeAdLoader? = null, inMobiNativeAd: InMobiNativeAd? = null, index: Int) {
        val ad: Any = googleNativeAd ?: inMobiNativeAd ?: return
        if (index < 0 || index > items.size) return
        if (index < items.size && items[index] === ad) {
            notifyItemChanged(index)
        } else if (index < items.size && (items[index] is GoogleNativeAdLoader || items[index] is InMobiNativeAd)) {
            items[index] = ad
            notifyItemChanged(index)
        } else {
            items.add(index, ad)
            notifyItemInserted(index)
        }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int =
        if (items[position] is RecentChat) TYPE_CHAT else TYPE_AD

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == TYPE_CHAT) {
            ChatViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_recent_chat, parent, false))
        } else {
            val container = FrameLayout(parent.context)
            container.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            AdViewHolder(container)
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = items[position]) {
            is RecentChat -> (holder as ChatViewHolder).bind(item)
            is GoogleNativeAdLoader -> {
                val container = holder.itemView as FrameLayout
                val adView = item.inflateAdView(container)
                if (adView != null) container.addView(adView)
            }
            else -> (holder.itemView as FrameLayout).removeAllViews()
        }
    }

    private inner class ChatViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val image: ImageView = view.requireViewById(R.id.chatImage)
        private val name: TextView = view.requireViewById(R.id.chatName)
        private val lastMessage: TextView = view.requireViewById(R.id.chatLastMessage)
        private val time: TextView = view.requireViewById(R.id.chatTime)
        private val unread: TextView = view.requireViewById(R.id.chatUnreadCount)

        fun bind(recentChat: RecentChat) {
            name.text = recentChat.name.orEmpty()
            lastMessage.text = recentChat.lastMessage.orEmpty()
            time.text = recentChat.lastMessageTime?.let(::readableTime).orEmpty()
            val unreadCount = recentChat.getUnreadCount(SessionManager.getInstance().currentUserId)
            unread.text = unreadCount.toString()
            unread.visibility = if (unreadCount > 0) View.VISIBLE else View.GONE
            val initials = recentChat.name.orEmpty().split(" ").filter { it.isNotEmpty() }.take(2)
                .joinToString("") { it.first().uppercase() }
            val avatar = AvatarBuilder.builder().beginConfig()
                .textColor(NetworkUtils.getColor(R.color.profile_name_initial)).bold().endConfig()
                .buildRound(initials, NetworkUtils.getColor(R.color.profile_pic_background))
            PicassoLoader.getInstance().loadWithDrawables(recentChat.image, avatar, avatar, image)
            itemView.setOnClickListener {
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) listener.onClick(recentChat, position)
            }
        }
    }

    private class AdViewHolder(view: FrameLayout) : RecyclerView.ViewHolder(view)

    /** A stored time shown as the time of day when it is today, else with the day. */
    private fun readableTime(stored: String): String {
        val date = ChatMessagesAdapter.parseTime(stored) ?: return stored
        val pattern = if (DateUtils.isToday(date.time)) "hh:mm a" else "dd LLL, hh:mm a"
        return SimpleDateFormat(pattern, Locale.getDefault()).format(date)
    }

    private companion object {
        const val TYPE_CHAT = 0
        const val TYPE_AD = 1
    }
}
