package unnamed

import co.soldario.smart.mystorelist.data.model.remote.response.SmartStoreDetailsModel
import com.google.gson.annotations.SerializedName

/**
 * One page of the sMart buy listings: the items from the requested offset and the total count,
 * or the error the server sent.
 */
data class ListingsResponse(
    @SerializedName("page") val page: Page? = null,
    @SerializedName("error") val error: ApiError? = null,
) {

    data class Page(
        @SerializedName("totalCount") val totalCount: Int = 0,
        @SerializedName("items") val items: List<SmartStoreDetailsModel>? = null,
    )
}
