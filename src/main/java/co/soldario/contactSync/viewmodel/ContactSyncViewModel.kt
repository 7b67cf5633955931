package co.soldario.contactSync.viewmodel

import android.content.Context
import android.provider.ContactsContract
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.ContactSyncRepository
import unnamed.DataResult
import unnamed.Logger3

/**
 * View model of the contacts prompt: reads the phone's contacts and uploads them.
 */
class ContactSyncViewModel(private val repository: ContactSyncRepository) : ViewModel() {

    /** Reads name and number of every phone contact and sends them; needs READ_CONTACTS. */
    fun fetchAndSyncContacts(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            val contacts = readContacts(context)
            if (contacts.isEmpty()) {
                return@launch
            }
            val result = repository.syncContacts(contacts)
            if (result is DataResult.Failure) {
                Logger3.error(TAG, "Contact sync failed: " + result.message)
            }
        }
    }

    private fun readContacts(context: Context): List<Map<String, String>> {
        val contacts = ArrayList<Map<String, String>>()
        val projection = arrayOf(
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER
        )
        context.contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, null, null, null
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                val number = cursor.getString(1) ?: continue
                contacts.add(mapOf("name" to (cursor.getString(0) ?: ""), "phoneNumber" to number))
            }
        }
        return contacts
    }

    companion object {
        private const val TAG = "ContactSyncViewModel"
    }
}
