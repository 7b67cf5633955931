package co.soldario.userchat.recentchat.view.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The chat a chat screen opens, handed between ChatActivity, the recent chat list and the chat
 * messages screen as the "chatMessagesUIModel" argument: who the other side is (recipient id and
 * type, names, picture), which recent chat and session it is, where it was opened from and text to
 * prefill. Some screens use other names for the same fields (toUserId, chatType, origin, ...).
 */
class ChatMessagesUIModel(
    var fromSource: String? = null,
    var recentChatId: String? = null,
    var recipientId: String? = null,
    var notificationId: String? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var fullName: String? = null,
    var isChatDisabled: Boolean = false,
    // A chat opened with a user id alone (no "type" extra) is a one-to-one chat.
    var recipientType: String? = "SINGLE",
) : Parcelable {
    var prePopulateMessage: String? = null
    var imageUrl: String? = null
    var hideContact: Boolean = false
    var neighbourUserData: String? = null
    var sessionId: String? = null
    var isUserDeleted: Boolean = false
    var lastMessageId: String? = null
    var lastMessageTime: String? = null

    var receiverId: String?
        get() = recipientId
        set(value) { recipientId = value }
    val toUserId: String? get() = recipientId
    var chatType: String?
        get() = recipientType
        set(value) { recipientType = value }
    var origin: String?
        get() = fromSource
        set(value) { fromSource = value }
    val chatName: String? get() = fullName
    val chatRoomId: String? get() = sessionId
    val profileImage: String? get() = imageUrl
    val draftMessage: String? get() = prePopulateMessage

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        for (value in arrayOf(fromSource, recentChatId, recipientId, notificationId, firstName, lastName, fullName,
            recipientType, prePopulateMessage, imageUrl, neighbourUserData, sessionId, lastMessageId, lastMessageTime)) {
            parcel.writeString(value)
        }
        parcel.writeBooleanArray(booleanArrayOf(isChatDisabled, hideContact, isUserDeleted))
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChatMessagesUIModel> {
            override fun createFromParcel(parcel: Parcel): ChatMessagesUIModel {
                val model = ChatMessagesUIModel(
                    parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readString(), false, parcel.readString()
                )
                model.prePopulateMessage = parcel.readString()
                model.imageUrl = parcel.readString()
                model.neighbourUserData = parcel.readString()
                model.sessionId = parcel.readString()
                model.lastMessageId = parcel.readString()
                model.lastMessageTime = parcel.readString()
                val flags = BooleanArray(3)
                parcel.readBooleanArray(flags)
                model.isChatDisabled = flags[0]
                model.hideContact = flags[1]
                model.isUserDeleted = flags[2]
                return model
            }

            override fun newArray(size: Int): Array<ChatMessagesUIModel?> = arrayOfNulls(size)
        }
    }
}
