package unnamed

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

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

    /** The on/off filters; the name the filter sheet uses for filterSortModel. */
    var filters: List<MatchesFilterItem>
        get() = filterSortModel
        set(value) {
            filterSortModel = ArrayList(value)
        }

    /** The applied seek-bar state; the name the filter sheet uses for filteredMatchesFilterModel. */
    var state: MatchesFilterState?
        get() = filteredMatchesFilterModel
        set(value) {
            filteredMatchesFilterModel = value
        }

    /** Whether the on/off filters are applied; the sheet's name for isFilterSortSelected. */
    var filterApplied: Boolean
        get() = isFilterSortSelected
        set(value) {
            isFilterSortSelected = value
        }

    /** True when applied on/off filters are on; they then take the place of the seek-bar state. */
    val isFiltered: Boolean
        get() = filterApplied && filters.any { it.isSelected }

    val tripTime: Date
        get() = tripDate

    fun defaultState(): MatchesFilterState = defaultMatchesFilterModel

    fun setFilterItems(items: List<MatchesFilterItem>) {
        filters = items
    }

    fun setDate(date: Date) {
        tripDate = date
    }

    /** The home area the trip starts from, which the model keeps as its trip id. */
    fun setHomeGeoHash(homeGeoHash: String?) {
        tripId = homeGeoHash ?: ""
    }

    /** The trip day as yyyy-MM-dd, the form RidesFragment filters by. */
    fun getDateString(): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(tripDate)

    /** A copy for the filter sheet to edit, so that leaving the sheet changes nothing here. */
    fun getFilterState(): MatchesFilterModel = deepCopy()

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
