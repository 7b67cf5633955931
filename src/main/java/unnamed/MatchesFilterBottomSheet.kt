/*
 * Shows a filter sheet where the user either picks list filters from an adapter or sets a time
 * window and two distances on three RangeSeekBars, then returns the result through the
 * onFilterApply callback. Choosing any list filter dims and disables the slider container, so the
 * two kinds of filter are used one at a time. bindState puts a MatchesFilterState onto the bars as
 * indexes into timeOffsets and the label arrays, and Apply reads those indexes back into a new
 * state. The passed-in model is changed in place and shared with the caller.
 */
package unnamed

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import co.soldario.workemail.enteremail.view.ui.WorkEmailActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar
import com.jaygoo.widget.SeekBar
import unnamed.DateUtils3.DateFormat2
import java.util.Calendar
import kotlin.math.roundToInt

/**
 * The callback gets the changed model plus the map from buildFilterMap, or null when the user
 * clears the filters.
 */
class MatchesFilterBottomSheet(matchesFilterModel: MatchesFilterModel, private val onFilterApply: (MatchesFilterModel, Map<String, Any>?) -> Unit) : BottomSheetDialogFragment(), View.OnClickListener {

    private val model = matchesFilterModel
    private var binding: FragmentMatchesFilterBinding? = null
    /**
     * Hour offsets from model.tripTime in half-hour steps, where index 4 is the trip time itself;
     * the fallback indexes 3 and 5 give a window from -0.5 h to +0.5 h.
     */
    private val timeOffsets = arrayOf(-2f, -1.5f, -1f, -.5f, 0f, .5f, 1f, 1.5f, 2f)

    /**
     * The label at index i stands for i × 500 m, so index 2 reads "1 Km" and Apply sends 1000 m.
     */
    private val distanceLabels = arrayOf("0 m", "500 m", "1 Km", "1.5 Km", "2 Km", "2.5 Km", "3 Km", "3.5 Km", "4 Km")
    /**
     * Sets only the trip distance bar's first thumb text and holds the same strings as
     * distanceLabels; the trip bar's stop handler reads distanceLabels.
     */
    private val timeLabels = arrayOf("0 m", "500 m", "1 Km", "1.5 Km", "2 Km", "2.5 Km", "3 Km", "3.5 Km", "4 Km")

    /**
     * Gets the tapped item and the whole updated list. The organization filter needs a company
     * alias: without one it opens WorkEmailActivity and dismisses the sheet, and model.filters
     * keeps its old value. In every branch the tap is tracked, even after the dismiss.
     */
    private val adapter = FilterAdapter { data, list ->
        if(data.type.equals("organization", true)) {
            val companyName = UserInformationHelper.instance.currentUser?.companyNameAlias
            if(companyName.isNullOrEmpty()){
                val intent = Intent(requireContext(), WorkEmailActivity::class.java)
                val bundle = Bundle()
                bundle.putString("origin", "filter_bottom_sheet")
                intent.putExtras(bundle)
                startActivity(intent)
                dismissAllowingStateLoss()
            } else {
                model.filters = list
                setChildrenEnabled(!model.filters.any { it.isSelected }, binding?.filterContainer)
            }

        } else {
            model.filters = list
            val isSelectWithModel = model.filters.any { it.isSelected }
            setChildrenEnabled(!isSelectWithModel, binding?.filterContainer)
        }

        trackEvent(data.trackingName, hashMapOf())
    }

    /**
     * Builds its own BottomSheetDialog and sets it to expanded, so the sheet opens at full height.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreateDialog(savedInstanceState)
        val bottomSheetDialog = BottomSheetDialog(requireContext())
        bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        return bottomSheetDialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentMatchesFilterBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    /**
     * initViews must attach the adapter before bindState calls updateItems. A saved model.state
     * wins over the defaults.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.setClickListener(this)
        initViews()
        bindState(model.state ?: model.defaultState())
    }

    private fun initViews() {
        binding?.filtersList?.let {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
        }
        setChildrenEnabled(!model.filters.any { it.isSelected }, binding?.filterContainer)
    }

    /**
     * Nulls the three listeners first, so the setRange and setProgress calls below cannot reach
     * the handlers, which would put "0" in the indicators. The listeners are set again once the
     * bars are positioned.
     */
    private fun bindState(state: MatchesFilterState) {
        model.filters.firstOrNull { it.type == "organization" }?.let {
            val companyName = UserInformationHelper.instance.currentUser?.companyNameAlias
            // The organization row shows the user's company alias, or the generic label when no
            // alias is set.
            it.label =  if(companyName.isNullOrEmpty()) "Organization" else companyName
        }
        adapter.updateItems(model.filters)
        binding?.timeSeekBar?.setOnRangeChangedListener(null)
        binding?.travelDistanceSeekBar?.setOnRangeChangedListener(null)
        binding?.tripDistanceSeekBar?.setOnRangeChangedListener(null)

        // Clear stays enabled whenever a list filter or a saved slider state exists.
        binding?.clearButton?.let { ViewUtils.setEnabledIf(it, model.filters.any { it.isSelected } || model.state != null)}
        if(model.filters.isEmpty()) binding?.resetButton?.setVisibility(View.GONE)

        // Turns stored metres into bar indexes, e.g. 1500 m gives index 3, which reads "1.5 Km".
        val travelDistance = distanceToIndex(state.travelDistance.maxDistance)
        val tripDistance = distanceToIndex(state.tripDistance.maxDistance)

        // Parses the stored dates in FORMAT_26 and rewrites them in FORMAT_19, the same format
        // formatOffsetTime gives, so indexOfTime can compare strings directly.
        val minTimeFromAPI = formatTripTime(state.dateRange.startDate)
        val maxTimeFromAPI = formatTripTime(state.dateRange.endDate)

        val displayOffsets = timeOffsets.map { formatOffsetTime(it) }

        // A time that matches no offset gives -1f, which takeIf drops; that case and a null or
        // empty date fall back to index 3 for the minimum and 5 for the maximum.
        state.minTime = indexOfTime(displayOffsets, minTimeFromAPI)?.takeIf { it >=0 } ?: 3f
        state.maxTime = indexOfTime(displayOffsets, maxTimeFromAPI)?.takeIf { it >=0 } ?: 5f

        // Each thumb shows the clock time of its offset, not the index.
        updateSeekBarThumb(binding?.timeSeekBar?.leftSeekBar,  formatOffsetTime(timeOffsets[state.minTime.toInt()]), true)
        updateSeekBarThumb(binding?.timeSeekBar?.rightSeekBar, formatOffsetTime(timeOffsets[state.maxTime.toInt()]), true)
        updateSeekBarThumb(binding?.travelDistanceSeekBar?.leftSeekBar, distanceLabels[travelDistance], true)
        updateSeekBarThumb(binding?.tripDistanceSeekBar?.leftSeekBar, timeLabels[tripDistance], true)

        // The step of 1 keeps the time thumbs on whole indexes, so value.toInt() always names a
        // slot in timeOffsets.
        binding?.timeSeekBar?.setRange(0f, (timeOffsets.size - 1 ).toFloat(), 1f)
        // The distance bars get no step, unlike the time bar.
        binding?.travelDistanceSeekBar?.setRange(0f, (distanceLabels.size - 1).toFloat())
        binding?.tripDistanceSeekBar?.setRange (0f, (timeLabels.size -1).toFloat())

        binding?.timeSeekBar?.setProgress(state.minTime, state.maxTime)
        binding?.travelDistanceSeekBar?.setProgress(travelDistance.toFloat())
        binding?.tripDistanceSeekBar?.setProgress(tripDistance.toFloat())

        binding?.timeSeekBar?.setOnRangeChangedListener(object : OnRangeChangedListener {
            // While a thumb moves, its indicator is hidden. view.k() picks whether the left or the
            // right thumb is updated.
            override fun onRangeChanged(view: RangeSeekBar?, left: Float, right: Float, forward: Boolean) {
                if (view != null && view.k()) {
                    updateSeekBarThumb(view.leftSeekBar, "0", false)
                } else {
                    updateSeekBarThumb(view?.rightSeekBar, "0", false)
                }
            }

            override fun onStartTrackingTouch(view: RangeSeekBar?, left: Boolean) {
                AppLog.debug(TAG, "onStartTrackingTouch:  ${view?.rangeSeekBarState?.get(0)}  ${view?.rangeSeekBarState?.get(1)}  $left")
            }

            override fun onStopTrackingTouch(view: RangeSeekBar?, left: Boolean) {
                // Positions are whole numbers because of the step of 1. They fall back to 3 and 5
                // when the bar reports no state.
                val min = view?.rangeSeekBarState?.get(0)?.value?.toInt() ?: 3
                val max = view?.rangeSeekBarState?.get(1)?.value?.toInt() ?: 5
                updateSeekBarThumb(view?.leftSeekBar, formatOffsetTime(timeOffsets[min]), true)
                updateSeekBarThumb(view?.rightSeekBar, formatOffsetTime(timeOffsets[max]), true)
                AppLog.debug(TAG, "onStopTrackingTouch:  ${view?.rangeSeekBarState?.get(0)}  ${view?.rangeSeekBarState?.get(1)}  $left")
            }
        })

        binding?.travelDistanceSeekBar?.setOnRangeChangedListener(object : OnRangeChangedListener {
            override fun onRangeChanged(view: RangeSeekBar?, left: Float, right: Float, forward: Boolean) {
                updateSeekBarThumb(view?.leftSeekBar, "0", false)
            }

            override fun onStartTrackingTouch(view: RangeSeekBar?, b: Boolean) {
                AppLog.debug(TAG, "onStartTrackingTouch:  ${view?.rangeSeekBarState?.get(0)}  ${view?.rangeSeekBarState?.get(1)}  $b")
            }

            override fun onStopTrackingTouch(view: RangeSeekBar?, b: Boolean) {
                // Falls back to index 1, the "500 m" label, when the bar reports no state.
                updateSeekBarThumb(view?.leftSeekBar, distanceLabels[view?.rangeSeekBarState?.get(0)?.value?.toInt() ?: 1],true)
                AppLog.debug(TAG, "onStopTrackingTouch:  ${view?.rangeSeekBarState?.get(0)}  ${view?.rangeSeekBarState?.get(1)}  $b")
            }
        })

        binding?.tripDistanceSeekBar?.setOnRangeChangedListener(object : OnRangeChangedListener {
            override fun onRangeChanged(view: RangeSeekBar?, left: Float, right: Float, forward: Boolean) {
                updateSeekBarThumb(view?.leftSeekBar, "0", false)
            }

            override fun onStartTrackingTouch(view: RangeSeekBar?, b: Boolean) {
                AppLog.debug(TAG, "onStartTrackingTouch:  ${view?.rangeSeekBarState?.get(0)}  ${view?.rangeSeekBarState?.get(1)}  $b")
            }

            override fun onStopTrackingTouch(view: RangeSeekBar?, b: Boolean) {
                // Labels the trip bar from distanceLabels, which holds the same strings as
                // timeLabels.
                updateSeekBarThumb(view?.leftSeekBar, distanceLabels[view?.rangeSeekBarState?.get(0)?.value?.toInt() ?: 1],true)
                AppLog.debug(TAG, "onStopTrackingTouch:  ${view?.rangeSeekBarState?.get(0)}  ${view?.rangeSeekBarState?.get(1)}  $b")
            }
        })

        // Reapplies the enabled state because Reset calls bindState with fresh default filters.
        setChildrenEnabled(!model.filters.any { it.isSelected }, binding?.filterContainer)
    }

    /**
     * Returns null for a null or empty time, and -1f when the time is not in the list.
     */
    private fun indexOfTime(timeList: List<String>, tripTimeString: String?): Float?{
        return if(tripTimeString.isNullOrEmpty()) null else timeList.indexOf(tripTimeString).toFloat()
    }

    private fun updateSeekBarThumb(seekBar: SeekBar?, value: String?, isActive: Boolean){
        seekBar?.showIndicator(isActive)
        seekBar?.setIndicatorText(value)
    }

    private fun formatTripTime(tripTime: String?): String {
        return DateUtils3.instance.format(
            DateUtils3.instance.parse(tripTime, DateFormat2.FORMAT_26),
            DateFormat2.FORMAT_19
        )
    }

    /**
     * Adds the offset as whole minutes, e.g. -1.5 gives -90, and zeroes the seconds so strings
     * built from the same trip time compare equal.
     */
    private fun formatOffsetTime(hrsOffsets: Float): String {
        val tripTimeCal = Calendar.getInstance()
        tripTimeCal.time = model.tripTime
        tripTimeCal.add(Calendar.MINUTE, (hrsOffsets * 60).toInt())
        tripTimeCal[Calendar.SECOND] = 0
        return DateUtils3.instance.format(tripTimeCal.time, DateFormat2.FORMAT_19)
    }

    /**
     * Uses the same offset arithmetic as formatOffsetTime, but the output goes through
     * formatWithoutTimeZone with isUtc = true. Apply uses it for the DateRange sent back.
     */
    private fun formatOffsetDateTime(hrsOffsets: Float): String {
        val tripTimeCal = Calendar.getInstance()
        tripTimeCal.time = model.tripTime
        tripTimeCal.add(Calendar.MINUTE, (hrsOffsets * 60).toInt())
        tripTimeCal[Calendar.SECOND] = 0
        return DateUtils3.instance.formatWithoutTimeZone(tripTimeCal.time.time, isUtc = true)
    }

    @Suppress("UNCHECKED_CAST")
    private fun buildFilterMap(): Map<String, Any>? {
        return when {
            model.isFiltered -> {
                val selected = model.filters.filter { it.isSelected }
                selected.associate { it.name to hashMapOf<String, Any?>() }
            }
            model.state != null -> {
                val gson = Gson()
                val json = gson.toJson(model.state)
                val type = object : TypeToken<HashMap<String, Any?>?>() {}.type
                gson.fromJson(json, type)
            }
            else -> null
        }
    }

    // Each seek bar step stands for 500 m
    private fun distanceToIndex(distanceMax: Int): Int {
        return distanceMax / 500
    }

    override fun onClick(view: View?) {
        when (view) {
            // Reset rebinds the defaults without closing the sheet or calling back, and leaves
            // model.state untouched.
            binding?.resetButton -> {
                model.filters = MatchesFilterDefaults.defaultFilters()
                bindState(model.defaultState())
            }
            binding?.clearButton -> {
                // Clear wipes filters and state, sends a null map and closes the sheet.
                model.apply {
                    filters = MatchesFilterDefaults.defaultFilters()
                    filterApplied = false
                    state = null
                }
                onFilterApply(model, null)
                dismissAllowingStateLoss()
            }
            binding?.applyButton -> {
                // Slider values are saved only when no list filter is selected; otherwise the
                // state is nulled, so only list filters go out.
                if (!model.filters.any { it.isSelected }) {
                    // These raw positions are stored in the state as floats, beside the derived
                    // ranges below.
                    val timeMin = binding?.timeSeekBar?.rangeSeekBarState?.get(0)?.value ?: 3f
                    val timeMax = binding?.timeSeekBar?.rangeSeekBarState?.get(1)?.value ?: 5f
                    val travelMax = binding?.travelDistanceSeekBar?.rangeSeekBarState?.get(0)?.value ?: 2f
                    val tripMax = binding?.tripDistanceSeekBar?.rangeSeekBarState?.get(0)?.value ?: 2f

                    val tripTimeRange = DateRange(
                        formatOffsetDateTime(timeOffsets[binding?.timeSeekBar?.rangeSeekBarState?.get(0)?.value?.toInt() ?: 3]),
                        formatOffsetDateTime(timeOffsets[binding?.timeSeekBar?.rangeSeekBarState?.get(1)?.value?.toInt() ?: 5])
                    )
                    // Metres are index × 500 with a minimum of 0, e.g. index 2 gives 0 to 1000.
                    val travelDistanceRange =
                        TripDistanceRange(0, (binding?.travelDistanceSeekBar?.rangeSeekBarState?.get(0)?.value?.toInt() ?: 2) * 500)
                    val tripDistanceRange =
                        TravelDistanceRange(0, (binding?.tripDistanceSeekBar?.rangeSeekBarState?.get(0)?.value?.toInt() ?: 2) * 500)
                    // Each time step is 30 minutes, so positions 3 to 5 give a duration of 60.
                    val duration = (((binding?.timeSeekBar?.rangeSeekBarState?.get(1)?.value ?: 5f) -
                            (binding?.timeSeekBar?.rangeSeekBarState?.get(0)?.value ?: 3f)) * 30).roundToInt()
                    model.state = MatchesFilterState(
                        timeMin, timeMax, travelMax, tripMax,
                        duration,
                        tripTimeRange,
                        travelDistanceRange,
                        tripDistanceRange
                    )
                } else {
                    model.state = null
                }

                // filterApplied is true only when a list filter is selected, not when only slider
                // values are saved.
                model.filterApplied = model.filters.any { it.isSelected }

                onFilterApply(model, buildFilterMap())
                this.dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Walks the view tree recursively. A null group just runs zero loop steps.
     */
    private fun setChildrenEnabled(enabled: Boolean, viewGroup: ViewGroup?) {
        viewGroup?.isEnabled = enabled
        for (i in 0 until (viewGroup?.childCount ?: 0)) {
            val child = viewGroup?.getChildAt(i)
            if (child is ViewGroup) {
                setChildrenEnabled(enabled, child)
            }else{
                // Leaf views are dimmed to half alpha, but only RangeSeekBar leaves are really
                // disabled; other leaves stay enabled.
                setViewEnabled(child, enabled)
            }
        }
    }
    private fun setViewEnabled(view: View?, enabled: Boolean) {
        view?.alpha = if(enabled) 1f else 0.5f
        if(view is RangeSeekBar) view.setEnabled(enabled)
    }

    /**
     * Sends the event name to Analytics with no parameters, and posts it on the EventBus with the
     * same map in both data slots.
     */
    private fun trackEvent(eventName: String, dataModel: HashMap<String, Any>) {
        Analytics.instance.logEvent(eventName, null)
        EventBus.post(AnalyticsEvent(eventName, null, dataModel, dataModel), null)
    }

    companion object{
        /**
         * Log tag used by the seek bar debug messages.
         */
        const val TAG = "MatchesFilterBottomSheetFragment"
    }
}
