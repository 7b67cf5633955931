/*
 * Carries one sub-category item with an optional id, a required display name, an optional icon URL
 * and an optional string map of form settings. Gson fills it from JSON through the serialized
 * names, and it moves between Android components as a Parcelable. writeToParcel lays the fields
 * out in a fixed order, and the private constructor, reached through CREATOR, reads them back in
 * that same order, so the two must change together.
 */
package co.soldario.smart.postvehicle.data.local

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SmartSubCategoryItemDetails(
    @SerializedName("id") val id: String?,
    @SerializedName("displayName") val displayName: String,
    @SerializedName("iconUrl") val iconUrl: String?,
    @SerializedName("formConfig") val formConfig: Map<String, String>?
) : Parcelable {
    // Keys and values are read back as written, nulls included
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        if (parcel.readInt() == 0) null else LinkedHashMap<String?, String?>().apply {
            // Reached only when the flag is nonzero. The count tells how many key/value pairs
            // follow: a two-entry map is written as 1, 2, then four strings.
            val size = parcel.readInt()
            for (i in 0 until size) {
                put(parcel.readString(), parcel.readString())
            }
        } as Map<String, String>)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(displayName)
        parcel.writeString(iconUrl)
        // The flag is read first by the constructor: 1 means a count and pairs follow, and 0 means
        // the map was null and nothing more was written.
        parcel.writeInt(formConfig?.let { 1 } ?: run { 0 })
        formConfig?.let {
            parcel.writeInt(it.size)
            for ((key, value) in it) {
                parcel.writeString(key)
                parcel.writeString(value)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SmartSubCategoryItemDetails> {
        override fun createFromParcel(parcel: Parcel): SmartSubCategoryItemDetails {
            return SmartSubCategoryItemDetails(parcel)
        }

        override fun newArray(size: Int): Array<SmartSubCategoryItemDetails?> {
            return arrayOfNulls(size)
        }
    }
}
