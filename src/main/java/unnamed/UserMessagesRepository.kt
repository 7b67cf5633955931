package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The inbox client of the DI graph: fetches a page of the user's messages from the server, stores
 * them in the local inbox (UserMessageRepository) and tells the listener on the main thread.
 */
class UserMessagesRepository(
    private val userMessagesRemoteDataSource: UserMessagesRemoteDataSource
) : ApiClient2 {

    override fun fetchMessages(userId: String?, page: Int, size: Int, listener: DataChangeListener?) {
        CoroutineScope(Dispatchers.IO).launch {
            val result = userMessagesRemoteDataSource.fetchUserMessages(userId.orEmpty(), page, size)
            withContext(Dispatchers.Main) {
                if (result is DataResult.Success) {
                    save(messagesOf(result.data), listener)
                } else {
                    listener?.onDataChange(null, Exception(result.message))
                }
            }
        }
    }

    private fun save(messages: List<Map<String, Any>>, listener: DataChangeListener?) {
        UserMessageRepository.getInstance().saveMessages(messages, object : CacheCallback {
            override fun onSuccess() {
                listener?.onDataChange(UserMessageRepository.getInstance().messages, null)
            }

            override fun onError(e: Exception) {
                listener?.onDataChange(null, e)
            }
        })
    }

    /** The "messages" list of the answer, at its top level or inside its "result". */
    @Suppress("UNCHECKED_CAST")
    private fun messagesOf(body: Map<String, Any>?): List<Map<String, Any>> {
        val result = body?.get("result") as? Map<String, Any>
        val messages = (result ?: body)?.get("messages") as? List<*>
        return messages?.filterIsInstance<Map<String, Any>>().orEmpty()
    }
}
