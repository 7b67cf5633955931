package unnamed

import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Sends the phone's contacts (name and number) to the backend for the signed-in user.
 */
class ContactSyncRepository(private val contactSyncRemoteDataSource: ContactSyncRemoteDataSource) {

    suspend fun syncContacts(contacts: List<Map<String, String>>): DataResult<RouteResponse> {
        val body = Gson().toJson(mapOf("contacts" to contacts))
            .toRequestBody("application/json".toMediaType())
        return contactSyncRemoteDataSource.syncContacts(body)
    }
}
