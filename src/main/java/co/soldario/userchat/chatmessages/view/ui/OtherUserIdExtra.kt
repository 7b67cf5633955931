/*
 * Writes the captured other-user id into an Intent under the "otherUserId" key.
 */
package co.soldario.userchat.chatmessages.view.ui

import android.content.Intent

internal class OtherUserIdExtra(
    private val otherUserId: String
) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.putExtra("otherUserId", otherUserId)
    }
}
