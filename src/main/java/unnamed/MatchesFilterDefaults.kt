package unnamed

import java.util.Calendar
import java.util.Date

/**
 * The matches filter a trip starts with: no list filter on and the seek bars at half an hour either
 * side of the trip time and 1 km of walk and detour.
 */
object MatchesFilterDefaults {

    /** The on/off filters the sheet lists, all off. */
    @JvmStatic
    fun defaultFilters(): ArrayList<MatchesFilterItem> =
        arrayListOf(MatchesFilterItem("sameOrganization", "organization", "Organization", "Filter_Organization_Clicked"))

    /** Same as defaultFilters; the name the home screen calls. */
    @JvmStatic
    fun defaultFilterItems(): ArrayList<MatchesFilterItem> = defaultFilters()

    /** The filter of the trip on tripDate from the home area homeGeoHash. */
    @JvmStatic
    fun create(tripDate: Date, homeGeoHash: String): MatchesFilterModel =
        MatchesFilterModel(tripDate, homeGeoHash, false, defaultState(tripDate), null, defaultFilters())

    private fun defaultState(tripDate: Date): MatchesFilterState {
        val state = MatchesFilterState()
        state.dateRange = DateRange(offset(tripDate, -30), offset(tripDate, 30))
        return state
    }

    private fun offset(date: Date, minutes: Int): String {
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar.add(Calendar.MINUTE, minutes)
        calendar[Calendar.SECOND] = 0
        return DateUtils3.instance.formatWithoutTimeZone(calendar.time.time, isUtc = true)
    }
}
