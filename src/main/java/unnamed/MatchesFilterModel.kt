package unnamed

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

data class MatchesFilterModel(
    @Transient
    var tripDate: Date,
    @Transient
    var tripId: String,
    @Transient
    var isFilterSortSelected: Boolean = false,
    @Transient
    val defaultMatchesFilterModel: MatchesFilterState,
    @SerializedName("filters")
    var filteredMatchesFilterModel: MatchesFilterState? = null,
    @SerializedName("filterSortModel")
    var filterSortModel: ArrayList<MatchesFilterItem> = ArrayList()
) : Serializable {

    /**
     * Copies the Date and the nested models so that edits made to the copy leave this instance
     * unchanged.
     */
    fun deepCopy(): MatchesFilterModel {
        return MatchesFilterModel(
            Date(tripDate.time),
            tripId,
            isFilterSortSelected,
            this.defaultMatchesFilterModel.deepCopy(),
            this.filteredMatchesFilterModel?.deepCopy(),
            ArrayList(this.filterSortModel.map { it.deepCopy() })
        )
    }
}
