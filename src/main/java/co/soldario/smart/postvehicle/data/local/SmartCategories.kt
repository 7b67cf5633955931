/*
 * Holds a titled map from key to SmartCategoryItemDetails. It is parceled as the title, the entry
 * count, then for each entry its key string followed by that item's own fields.
 */
package co.soldario.smart.postvehicle.data.local

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SmartCategories(
    @SerializedName("title")
    val title: String = "",
    @SerializedName("items")
    val items: Map<String, SmartCategoryItemDetails> = emptyMap()
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(title)
            writeInt(items.size)
            // Entries are written in the map's iteration order. The reader's mutableMapOf keeps
            // insertion order, so the rebuilt map follows that same order.
            items.forEach { entry ->
                writeString(entry.key)
                entry.value.writeToParcel(out, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<SmartCategories> {
        override fun createFromParcel(parcel: Parcel): SmartCategories = with(parcel) {
            val title = readString()
            val items = mutableMapOf<String, SmartCategoryItemDetails>()
            for (i in 0 until readInt()) {
                // Each key is read before its item, matching the write order, and the loop count
                // comes from a single readInt().
                items[readString().orEmpty()] = SmartCategoryItemDetails.CREATOR.createFromParcel(this)
            }
            SmartCategories(title.orEmpty(), items)
        }

        override fun newArray(size: Int): Array<SmartCategories?> = arrayOfNulls(size)
    }
}
