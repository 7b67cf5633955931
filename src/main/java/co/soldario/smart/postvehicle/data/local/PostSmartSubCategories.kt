/*
 * Holds a titled list of SmartSubCategoryItemDetails, parsed by Gson. It is parceled as the title,
 * the item count, then each item inline through its own writeToParcel, and createFromParcel reads
 * the same sequence back.
 */
package co.soldario.smart.postvehicle.data.local

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PostSmartSubCategories(
    @SerializedName("title")
    val title: String = "",
    @SerializedName("items")
    val items: List<SmartSubCategoryItemDetails> = emptyList()
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(title)
            // The count tells the reader how many items follow; for example, two items write 2 and
            // then both items back to back.
            writeInt(items.size)
            items.forEach { item ->
                item.writeToParcel(out, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<PostSmartSubCategories> {
        override fun createFromParcel(parcel: Parcel): PostSmartSubCategories {
            return with(parcel) {
                val title = readString()
                val items = mutableListOf<SmartSubCategoryItemDetails>()
                // readInt() is evaluated once when the range is built, so the loop runs that many
                // times, each pass reading the next item from the same parcel.
                for (i in 0 until readInt()) {
                    items.add(SmartSubCategoryItemDetails.CREATOR.createFromParcel(parcel))
                }
                // A null title read from the parcel becomes an empty string.
                PostSmartSubCategories(title.orEmpty(), items)
            }
        }

        override fun newArray(size: Int): Array<PostSmartSubCategories?> {
            return arrayOfNulls(size)
        }
    }
}
