/*
 * Holds a Gson-mapped action entry and implements Parcelable by hand. writeToParcel writes its
 * four fields in a fixed order, and createFromParcel reads them back in that same order.
 */
package co.soldario.smart.postvehicle.data.local

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PostSmartActionDetails(
    @SerializedName("type")
    val type: String,
    @SerializedName("displayName")
    val displayName: String,
    @SerializedName("iconUrl")
    val iconUrl: String?,
    @SerializedName("categories")
    val category: List<String>
): Parcelable {
    /**
     * Returns 0 because none of the fields holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(type)
            writeString(displayName)
            writeString(iconUrl)
            writeStringList(category)
        }
    }

    /**
     * The named companion CREATOR is the static Creator field that Parcelable unpacking looks up.
     */
    companion object CREATOR: Parcelable.Creator<PostSmartActionDetails> {
        override fun createFromParcel(parcel: Parcel): PostSmartActionDetails {
            return with(parcel) {
                // Reads type, displayName, iconUrl, then the list, matching the write order. A
                // null type or displayName comes back as an empty string and a null list as an
                // empty list.
                PostSmartActionDetails(readString().orEmpty(), readString().orEmpty(), readString(), createStringArrayList().orEmpty())
            }
        }

        override fun newArray(size: Int): Array<PostSmartActionDetails?> {
            return arrayOfNulls(size)
        }
    }
}
