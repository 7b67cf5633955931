package unnamed

import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Locale

/**
 * Label of the days a recurring ride runs on: "Weekdays" for Monday to Friday, "Everyday" for all
 * seven days, else the short day names in week order (days as java.util.Calendar numbers).
 */
object RideDaysFormatter {

    private val WEEKDAYS = setOf(Calendar.MONDAY, Calendar.TUESDAY, Calendar.WEDNESDAY, Calendar.THURSDAY, Calendar.FRIDAY)

    fun formatDays(days: List<RideDay>): String {
        val numbers = days.map { it.dayOfWeek }.toSortedSet()
        if (numbers == WEEKDAYS) return "Weekdays"
        if (numbers.size == 7) return "Everyday"
        val names = DateFormatSymbols.getInstance(Locale.ENGLISH).shortWeekdays
        return numbers.filter { it in 1..7 }.joinToString(", ") { names[it] }
    }
}
