package unnamed

/** Room access to the RecentChat table (implemented by RecentChatDaoImpl). */
interface RecentChatDao {

    /** Every stored conversation, newest first by updatedAt. */
    fun getAll(): List<RecentChat>

    fun getById(id: String): RecentChat?

    /** Inserts the conversation, or replaces the stored one with the same id. */
    fun upsert(recentChat: RecentChat)
}
