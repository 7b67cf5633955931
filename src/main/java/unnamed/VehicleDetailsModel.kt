package unnamed

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One sMart listing (a vehicle or item for sale, rent or purchase) as the store API sends it and
 * the screens pass it between them (Serializable extras "storeDetails", "resultPostVehicle").
 */
data class VehicleDetailsModel(
    @SerializedName("id") var id: String? = null,
    @SerializedName("vehicleId") var vehicleId: String? = null,
    @SerializedName("userId") var userId: String? = null,
    /** The post action type: sell, buy, rent_out, rent_in. */
    @SerializedName("type") var type: String? = null,
    /** ACTIVE, or INACTIVE once the seller removed it. */
    @SerializedName("status") var status: String? = null,
    @SerializedName("reason") var reason: String? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("price") var price: String? = null,
    @SerializedName("subtitle") var subtitle: String? = null,
    @SerializedName("detail") var detail: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("description") var description: String? = null,
    @SerializedName("coverImageUrl") var coverImageUrl: String? = null,
    @SerializedName("imageUrl") var imageUrl: String? = null,
    @SerializedName("images") var images: ArrayList<VehicleImage>? = null,
    @SerializedName("media") var media: ArrayList<VehicleImage>? = null,
    @SerializedName("category") var category: Ref? = null,
    @SerializedName("subCategory") var subCategory: Ref? = null,
    @SerializedName("item") var item: Ref? = null,
    @SerializedName("user") var user: Person? = null,
    @SerializedName("seller") var seller: Person? = null,
    @SerializedName("itemDetails") var itemDetails: Map<String, Any?>? = null,
) : Serializable {

    /** The post action type under the names the listing screens read (the form posts it as "type"). */
    val listingType: String?
        get() = type

    val transactionType: String?
        get() = type

    /** The post action the listing was made under, which keys its form config. */
    val actionDetailsId: String?
        get() = type

    /** A category, sub-category or item reference: its id and label. */
    data class Ref(
        @SerializedName("id") var id: String? = null,
        @SerializedName("categoryId") var categoryId: String? = null,
        @SerializedName("name") var name: String? = null,
        @SerializedName("label") var label: String? = null,
    ) : Serializable

    /** The listing's owner as shown on the card. */
    data class Person(
        @SerializedName("id") var id: String? = null,
        @SerializedName("firstName") var firstName: String? = null,
        @SerializedName("lastName") var lastName: String? = null,
        @SerializedName("profileImage") var profileImage: String? = null,
        @SerializedName("imageUrl") var imageUrl: String? = null,
    ) : Serializable
}
