/*
 * Checks that DateUtils counts calendar days rather than 24-hour spans, with the same result in
 * either argument order.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;

import org.junit.Test;

/** The day counting behind the love-days, anniversary and goal counters. */
public class DateUtilsTest {

    @Test
    public void countsCalendarDaysInEitherOrder() {
        // 23:00 on one day to 01:00 the next is only two hours, yet it counts as one day.
        Calendar lateEvening = DateUtils.createCalendar(2024, Calendar.MARCH, 1, 23, 0, 0, 0);
        Calendar earlyMorning = DateUtils.createCalendar(2024, Calendar.MARCH, 2, 1, 0, 0, 0);
        assertEquals(1, DateUtils.daysBetween(lateEvening, earlyMorning));
        assertEquals(1, DateUtils.daysBetween(earlyMorning, lateEvening));
        // February of a leap year has 29 days.
        assertEquals(29, DateUtils.daysBetween(DateUtils.createCalendar(2024, Calendar.FEBRUARY, 1), lateEvening));
        // A time and the day it falls on are zero days apart.
        assertEquals(0, DateUtils.daysBetween(DateUtils.toDay(earlyMorning.getTimeInMillis()), earlyMorning));
        assertTrue(DateUtils.isSameDay(DateUtils.truncate(earlyMorning, 3), DateUtils.createCalendar(2024, Calendar.MARCH, 2)));
    }
}
