package unnamed

/** Told when a conversation row of the recent chat list is tapped. */
interface RecentChatClickListener {
    fun onClick(recentChat: RecentChat, position: Int)
}
