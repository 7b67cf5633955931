/*
 * Carries category-selection state across Parcel boundaries with a hand-written writeToParcel and
 * CREATOR. Both sides must keep one field order: title, postActionType, the list count then its
 * items, a 1/0 flag before each optional selected item, jsonString, then the serialized
 * store-details model. Changing only one side misaligns every later read.
 */
package co.soldario.smart.categoryselection.view.ui.fragments.categories.model

import android.os.Parcel
import android.os.Parcelable
import co.soldario.smart.postvehicle.data.local.SmartCategoryItemDetails
import co.soldario.smart.postvehicle.data.local.SmartSubCategoryItemDetails
import unnamed.VehicleDetailsModel

data class CategoryFragmentDataModel(
    val title: String? = null,
    val postActionType: String?,
    val smartCategoryList: List<SmartCategoryItemDetails> = emptyList(),
    var selectedCategoryItemDetails: SmartCategoryItemDetails? = null,
    var selectedSubCategoryItemDetails: SmartSubCategoryItemDetails? = null,
    var jsonString: String? = null,
    var smartStoreDetailsModel: VehicleDetailsModel? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(postActionType)
        // Writes the count before the items. For example, two categories write 2 followed by two
        // item records, and createFromParcel repeats the item reader that many times.
        parcel.writeInt(smartCategoryList.size)
        smartCategoryList.forEach { it.writeToParcel(parcel, flags) }
        // Writes 1 before the item, or a lone 0 when it is null, so the reader knows whether an
        // item record follows.
        selectedCategoryItemDetails?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

        selectedSubCategoryItemDetails?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        parcel.writeString(jsonString)
        // Uses Java serialization, so the model must be Serializable.
        parcel.writeSerializable(smartStoreDetailsModel)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android rebuilds instances through the companion named CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<CategoryFragmentDataModel> {
        override fun createFromParcel(parcel: Parcel): CategoryFragmentDataModel {
            return CategoryFragmentDataModel(
                parcel.readString(),
                parcel.readString(),
                mutableListOf<SmartCategoryItemDetails>().apply {
                    repeat(parcel.readInt()) {
                        add(SmartCategoryItemDetails.createFromParcel(parcel))
                    }
                },
                parcel.let { parcelable ->
                    if (parcelable.readInt() == 0) null
                    else SmartCategoryItemDetails.createFromParcel(parcelable)
                },
                parcel.let { parcelable ->
                    if (parcelable.readInt() == 0) null
                    else SmartSubCategoryItemDetails.createFromParcel(parcelable)
                },
                parcel.readString(),
                parcel.readSerializable() as VehicleDetailsModel?
            )
        }

        override fun newArray(size: Int): Array<CategoryFragmentDataModel?> {
            return arrayOfNulls(size)
        }
    }
}
