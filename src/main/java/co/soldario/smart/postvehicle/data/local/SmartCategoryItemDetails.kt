/*
 * Holds a category entry with optional id, icon and sub-categories. It is parceled as three
 * strings and then a presence flag for the nested PostSmartSubCategories, which nests these
 * parcels one level further.
 */
package co.soldario.smart.postvehicle.data.local

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SmartCategoryItemDetails(
    @SerializedName("id")
    val id: String?,
    @SerializedName("displayName")
    val displayName: String,
    @SerializedName("iconUrl")
    val iconUrl: String?,
    @SerializedName("subCategories")
    val subCategories: PostSmartSubCategories?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(id)
            writeString(displayName)
            writeString(iconUrl)
            // 0 marks absent subCategories and 1 means a nested PostSmartSubCategories follows;
            // the reader checks this int before reading any nested data.
            if (subCategories == null) {
                writeInt(0)
            } else {
                writeInt(1)
                subCategories.writeToParcel(this, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<SmartCategoryItemDetails> {
        override fun createFromParcel(parcel: Parcel): SmartCategoryItemDetails {
            return with(parcel) {
                // Arguments evaluate left to right, matching the write order: id, displayName,
                // iconUrl, the flag, then the nested object. Only displayName is turned from null
                // into an empty string.
                SmartCategoryItemDetails(readString(), readString().orEmpty(), readString(), if (readInt() == 0) null else PostSmartSubCategories.createFromParcel(this))
            }
        }

        override fun newArray(size: Int): Array<SmartCategoryItemDetails?> {
            return arrayOfNulls(size)
        }
    }
}
