package app.core

import java.util.Calendar
import kotlin.math.abs

/**
 * java.util.Calendar helpers, beside DateUtil's string formatting. Months are Calendar.MONTH values
 * (0 = January). A truncation level counts the fields cleared from the millisecond up: 3 keeps the day
 * (midnight), 4 keeps the month (the 1st at midnight).
 */
object DateUtils {

    private val truncatedFields = intArrayOf(
        Calendar.MILLISECOND, Calendar.SECOND, Calendar.MINUTE, Calendar.HOUR_OF_DAY, Calendar.DAY_OF_MONTH
    )

    @JvmStatic
    fun truncate(calendar: Calendar, level: Int): Calendar {
        for (i in 0..minOf(level, truncatedFields.size - 1)) {
            val field = truncatedFields[i]
            calendar.set(field, if (field == Calendar.DAY_OF_MONTH) 1 else 0)
        }
        return calendar
    }

    @JvmStatic
    fun adjustField(calendar: Calendar, level: Int): Calendar = truncate(calendar, level)

    @JvmStatic
    fun adjustCalendar(calendar: Calendar, level: Int): Calendar = truncate(calendar, level)

    @JvmStatic
    fun createCalendar(year: Int, month: Int, day: Int, hour: Int, minute: Int, second: Int, millis: Int): Calendar =
        Calendar.getInstance().apply {
            clear()
            set(year, month, day, hour, minute, second)
            set(Calendar.MILLISECOND, millis)
        }

    @JvmStatic
    fun createCalendar(year: Int, month: Int, day: Int): Calendar = createCalendar(year, month, day, 0, 0, 0, 0)

    @JvmStatic
    fun create(year: Int, month: Int, day: Int, hour: Int, minute: Int, second: Int, millis: Int): Calendar =
        createCalendar(year, month, day, hour, minute, second, millis)

    @JvmStatic
    fun calendarOf(year: Int, month: Int, day: Int): Calendar = createCalendar(year, month, day)

    @JvmStatic
    fun dateOf(year: Int, month: Int, day: Int): Calendar = createCalendar(year, month, day)

    @JvmStatic
    fun getCalendar(year: Int, month: Int, day: Int): Calendar = createCalendar(year, month, day)

    @JvmStatic
    fun of(year: Int, month: Int, day: Int): Calendar = createCalendar(year, month, day)

    @JvmStatic
    fun startOfYear(year: Long): Calendar = createCalendar(year.toInt(), Calendar.JANUARY, 1)

    /** The instant millis as a Calendar. */
    @JvmStatic
    fun toCalendar(millis: Long): Calendar = Calendar.getInstance().apply { timeInMillis = millis }

    @JvmStatic
    fun fromMillis(millis: Long): Calendar = toCalendar(millis)

    @JvmStatic
    fun fromTimestamp(millis: Long): Calendar = toCalendar(millis)

    @JvmStatic
    fun toDate(millis: Long): Calendar = toCalendar(millis)

    @JvmStatic
    fun calendarOf(millis: Long): Calendar = toCalendar(millis)

    @JvmStatic
    fun getCalendar(millis: Long): Calendar = toCalendar(millis)

    /** Midnight of the day of millis. */
    @JvmStatic
    fun toDay(millis: Long): Calendar = truncate(toCalendar(millis), 3)

    @JvmStatic
    fun now(): Calendar = Calendar.getInstance()

    @JvmStatic
    fun getCalendar(): Calendar = Calendar.getInstance()

    /** Midnight of today. */
    @JvmStatic
    fun today(): Calendar = truncate(Calendar.getInstance(), 3)

    @JvmStatic
    fun todayCalendar(): Calendar = today()

    @JvmStatic
    fun getCurrentCalendar(): Calendar = today()

    @JvmStatic
    fun isSameDay(a: Calendar, b: Calendar): Boolean =
        isSameYear(a, b) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)

    @JvmStatic
    fun isSameYear(a: Calendar, b: Calendar): Boolean = a.get(Calendar.YEAR) == b.get(Calendar.YEAR)

    @JvmStatic
    fun isToday(calendar: Calendar): Boolean = isSameDay(calendar, Calendar.getInstance())

    /**
     * Whole calendar days between the two dates, in either order: the 1st 23:00 and the 2nd 01:00 are one
     * day apart. Counted on UTC-shifted day numbers, so that daylight saving does not cut a day short.
     */
    @JvmStatic
    fun daysBetween(a: Calendar, b: Calendar): Int = abs(dayNumber(a) - dayNumber(b)).toInt()

    private fun dayNumber(calendar: Calendar): Long {
        val millis = calendar.timeInMillis + calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET)
        return Math.floorDiv(millis, 24L * 60 * 60 * 1000)
    }
}

fun Calendar.daysBetween(other: Calendar): Int = DateUtils.daysBetween(this, other)

fun Long.msToDate(): Calendar = DateUtils.toCalendar(this)
