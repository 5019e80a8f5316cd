package format

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** A bill's date as text ("2024-05-01") and back; the day is also the group a bill shows under. */
object DateFormatter {
    private const val PATTERN = "yyyy-MM-dd"

    /**
     * Makes a new formatter per call, since SimpleDateFormat is not thread-safe. The default time
     * zone decides the day.
     */
    fun format(time: Long): String = SimpleDateFormat(PATTERN, Locale.CHINA).format(Date(time))

    fun format(date: Date): String = SimpleDateFormat(PATTERN, Locale.CHINA).format(date)

    /** Null when the text is not a date in this pattern. */
    fun parse(text: String): Date? = try {
        // Parsing is lenient by default, so "2024-02-30" parses as March 1.
        SimpleDateFormat(PATTERN, Locale.CHINA).parse(text)
    } catch (e: ParseException) {
        null
    }
}
