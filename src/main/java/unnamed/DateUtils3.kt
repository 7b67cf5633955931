package unnamed

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The app's date patterns and the parsing/formatting done with them. Patterns that end in a
 * literal 'Z' are UTC timestamps and are read and written in UTC; the others use the device zone.
 */
class DateUtils3 private constructor() {

    /** The date patterns the app reads and writes; toString() gives the pattern. */
    enum class DateFormat2(val dateFormat: String) {
        FORMAT_13("yyyy-MM-dd"),
        FORAMT_18("d/M/yyyy"),
        FORMAT_19("hh:mm a"),
        FORMAT_20("hh:mm aa"),
        FORMAT_26("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");

        val pattern: String
            get() = dateFormat

        val isUtc: Boolean
            get() = dateFormat.endsWith("'Z'")

        override fun toString(): String = dateFormat
    }

    /** The text read with [format], or null for empty or unreadable text. */
    fun parse(text: String?, format: DateFormat2): Date? {
        if (text.isNullOrEmpty()) return null
        return try {
            formatter(format).parse(text)
        } catch (e: ParseException) {
            null
        }
    }

    /** The text read with [format]; throws when it does not match. */
    @Throws(ParseException::class)
    fun parseDate(text: String, format: DateFormat2): Date = formatter(format).parse(text)!!

    /** The date written with [format], or "" for no date. */
    fun format(date: Date?, format: DateFormat2): String = date?.let { formatter(format).format(it) } ?: ""

    /**
     * The time as an ISO timestamp: in UTC with the 'Z' suffix when [isUtc], else in the device
     * zone with no zone suffix.
     */
    fun formatWithoutTimeZone(millis: Long, isUtc: Boolean = false): String {
        if (isUtc) return format(Date(millis), DateFormat2.FORMAT_26)
        return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault()).format(Date(millis))
    }

    private fun formatter(format: DateFormat2): SimpleDateFormat {
        val formatter = SimpleDateFormat(format.dateFormat, if (format.isUtc) Locale.US else Locale.getDefault())
        if (format.isUtc) formatter.timeZone = TimeZone.getTimeZone("UTC")
        return formatter
    }

    companion object {
        @JvmStatic
        val instance: DateUtils3 by lazy { DateUtils3() }
    }
}
