/*
 * Turns a chat message query into a string map that includes only the fields that are non-null.
 */
package unnamed

fun ChatMessagesQuery.toQueryMap(): Map<String, String> {
    val map = mutableMapOf<String, String>()

    toDate()?.let { map["toDate"] = it }

  // The numeric skip and limit values become decimal strings.
  skip()?.let    { map["skip"]     = it.toString() }
  limit()?.let   { map["limit"]    = it.toString() }
    senderId()?.let{ map["senderId"] = it }
    receiverId()?.let{ map["receiverId"] = it }
    sessionId()?.let{ map["sessionId"] = it }

    return map
}
