package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import co.soldario.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The messages of one conversation, newest first (the list is drawn reversed): the user's own
 * messages in chat_item_self, the other user's in chat_item_other, and in a group chat the others'
 * in chat_item_other_participant. A message not yet confirmed shows "Sending..." as its time.
 */
class ChatMessagesAdapter(private val userId: String, private val chatType: String) :
    ListAdapter<ChatMessage, ChatMessagesAdapter.MessageViewHolder>(DIFF) {

    /** Replaces the list, or with append adds the messages not shown yet after those shown. */
    fun submitMessages(messages: List<ChatMessage>, append: Boolean) {
        if (!append) {
            submitList(messages)
            return
        }
        val shown = currentList.mapTo(HashSet()) { it.chatId }
        submitList(currentList + messages.filter { it.chatId !in shown })
    }

    /** Shows a new message at the bottom, in place of a row with the same chatId. */
    fun addMessage(message: ChatMessage) {
        submitList(listOf(message) + currentList.filter { it.chatId != message.chatId })
    }

    fun refreshMessage(messageId: String) {
        val position = currentList.indexOfFirst { it.chatId == messageId }
        if (position >= 0) notifyItemChanged(position)
    }

    override fun getItemViewType(position: Int): Int = when {
        getItem(position).fromUserId == userId -> TYPE_SELF
        chatType == "SINGLE" -> TYPE_OTHER
        else -> TYPE_PARTICIPANT
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = when (viewType) {
            TYPE_SELF -> ChatItemSelfBinding.inflate(inflater, parent, false)
            TYPE_OTHER -> ChatItemOtherBinding.inflate(inflater, parent, false)
            else -> ChatItemOtherParticipantBinding.inflate(inflater, parent, false)
        }
        return MessageViewHolder(binding.root)
    }

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        val message = getItem(position)
        holder.messageView.text = message.message
        holder.timestampView.text = when {
            message.pending == true -> "Sending..."
            else -> (message.createdAt ?: parseTime(message.updatedAt))
                ?.let { SimpleDateFormat("hh:mm a", Locale.getDefault()).format(it) } ?: message.updatedAt
        }
    }

    class MessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val messageView: TextView = itemView.findViewById<TextView>(R.id.message)!!
        val timestampView: TextView = itemView.findViewById<TextView>(R.id.timestamp)!!
    }

    companion object {
        /** A stored time as the chat server or the local store writes it: epoch milliseconds or UTC ISO-8601. */
        fun parseTime(time: String?): Date? = time?.toLongOrNull()?.let(::Date) ?: runCatching {
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(time!!)
        }.getOrNull()

        private const val TYPE_SELF = 1
        private const val TYPE_OTHER = 2
        private const val TYPE_PARTICIPANT = 3

        private val DIFF = object : DiffUtil.ItemCallback<ChatMessage>() {
            override fun areItemsTheSame(oldItem: ChatMessage, newItem: ChatMessage) = oldItem.chatId == newItem.chatId
            override fun areContentsTheSame(oldItem: ChatMessage, newItem: ChatMessage) = oldItem == newItem
        }
    }
}
