/*
 * Converts between Gregorian and Chinese lunar dates for lunar years 1900 to 2100 by counting days
 * from one fixed anchor. Both directions turn a date into a count of days since the epoch in UTC,
 * then walk year and month lengths read from the per-year bit table. solarToLunar subtracts
 * lengths until the remainder fits in a month; lunarToSolar adds them up and turns the total back
 * into a calendar date. A leap month is counted right after the normal month with the same number.
 */
package app.lunar;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * 农历与公历互转（农历1900～2100年），月份从1～12
 */
public class LunarSolarConverter {
    // 每年一项：低4位为闰月月份（0为无闰月），0x10000 >> m 位为m月是否30天，0x10000 位为闰月是否30天
    private static final int[] LUNAR_INFO = {
            0x04bd8, 0x04ae0, 0x0a570, 0x054d5, 0x0d260, 0x0d950, 0x16554, 0x056a0, 0x09ad0, 0x055d2,
            0x04ae0, 0x0a5b6, 0x0a4d0, 0x0d250, 0x1d255, 0x0b540, 0x0d6a0, 0x18da3, 0x095b0, 0x14977,
            0x04970, 0x0a4b0, 0x1b0b6, 0x06a50, 0x06d40, 0x1ab54, 0x02b60, 0x09570, 0x052f2, 0x04970,
            0x06566, 0x0d4a0, 0x0ea50, 0x16a95, 0x05ad0, 0x02b60, 0x186e3, 0x092e0, 0x1c8d7, 0x0c950,
            0x0d4a0, 0x1d8a6, 0x0b550, 0x056a0, 0x1a5b4, 0x025d0, 0x092d0, 0x0d2b2, 0x0a950, 0x0b557,
            0x06ca0, 0x0b550, 0x15355, 0x04db0, 0x025b0, 0x18573, 0x052b0, 0x0a9a8, 0x0e950, 0x06aa0,
            0x0aea6, 0x0ab50, 0x04b60, 0x0aae4, 0x0a570, 0x05260, 0x0f263, 0x0d950, 0x05b57, 0x056a0,
            0x096d0, 0x04dd5, 0x04ad0, 0x0a4d0, 0x0d4d4, 0x0d250, 0x0d558, 0x0b540, 0x0b6a0, 0x195a6,
            0x095b0, 0x049b0, 0x0a974, 0x0a4b0, 0x0b27a, 0x06a50, 0x06d40, 0x1ad47, 0x0ab60, 0x09570,
            0x04af5, 0x04970, 0x064b0, 0x074a3, 0x0ea50, 0x06b58, 0x05ac0, 0x0ab60, 0x096e5, 0x092e0,
            0x0c960, 0x0d954, 0x0d4a0, 0x0da50, 0x07552, 0x056a0, 0x0abb7, 0x025d0, 0x092d0, 0x0cab5,
            0x0a950, 0x0b4a0, 0x0bca4, 0x0ad50, 0x055d9, 0x04ba0, 0x0a5b0, 0x15176, 0x05270, 0x0a930,
            0x07954, 0x06aa0, 0x0ad50, 0x05b52, 0x04b60, 0x0a6e6, 0x0a4f0, 0x05260, 0x0ea65, 0x0d520,
            0x0daa0, 0x076a3, 0x096d0, 0x04afb, 0x04ad0, 0x0a4d0, 0x1d0b6, 0x0d250, 0x0d520, 0x0dd45,
            0x0b5a0, 0x056d0, 0x055b2, 0x049b0, 0x0a577, 0x0a4b0, 0x0aa50, 0x1b255, 0x06d20, 0x0ada0,
            0x14b63, 0x09370, 0x049f8, 0x04970, 0x064b0, 0x168a6, 0x0ea50, 0x06b20, 0x1a6c4, 0x0aae0,
            0x092e0, 0x0d2e3, 0x0c960, 0x0d557, 0x0d4a0, 0x0da50, 0x05d55, 0x056a0, 0x0a6d0, 0x055d4,
            0x092d0, 0x0a9b8, 0x0a950, 0x0b4a0, 0x0b6a6, 0x0ad50, 0x055a0, 0x0aba4, 0x0a5b0, 0x052b0,
            0x0b273, 0x06930, 0x07337, 0x06aa0, 0x0ad50, 0x14b55, 0x04b60, 0x0a570, 0x054e4, 0x0d160,
            0x0e968, 0x0d520, 0x0daa0, 0x16aa6, 0x056d0, 0x04ae0, 0x0a9d4, 0x0a2d0, 0x0d150, 0x0f252,
            0x0d520
    };
    /**
     * Days are whole UTC days, so the milliseconds divide exactly: 86,400,000 per day.
     */
    private static final long DAY_MILLIS = 24 * 60 * 60 * 1000L;
    // 农历1900年正月初一是公历1900年1月31日
    private static final long BASE_DAY = epochDay(1900, 1, 31);

    /**
     * 闰几月，没有闰月返回0
     */
    public static int leapMonth(int year) {
        // year must lie within the table's 201 entries, 1900 to 2100; any other year throws
        // ArrayIndexOutOfBoundsException.
        return LUNAR_INFO[year - 1900] & 0xf;
    }

    /**
     * 农历某年某月（非闰月）的天数
     */
    public static int monthDays(int year, int month) {
        // Month 1 tests bit 0x8000 and month 12 tests 0x10, so the month bits never overlap the
        // low four leap bits.
        return (LUNAR_INFO[year - 1900] & (0x10000 >> month)) == 0 ? 29 : 30;
    }

    /**
     * 农历某年某月的天数，leap 为闰月；该年没有这个闰月时返回0
     */
    public static int daysInMonth(int year, int month, boolean leap) {
        if (!leap) {
            return monthDays(year, month);
        }
        if (leapMonth(year) != month) {
            return 0;
        }
        // The leap month's own length comes from the separate 0x10000 bit.
        return (LUNAR_INFO[year - 1900] & 0x10000) == 0 ? 29 : 30;
    }

    private static int yearDays(int year) {
        int days = 0;
        // Adds twelve normal months plus the leap month; daysInMonth gives 0 for every other month
        // number, so only the real leap month adds days.
        for (int m = 1; m <= 12; m++) {
            days += daysInMonth(year, m, false) + daysInMonth(year, m, true);
        }
        return days;
    }

    /**
     * 公历转农历，返回 {年, 月, 日, 闰月为1否则为0}
     */
    public static int[] solarToLunar(int year, int month, int day) {
        // offset is the number of days since lunar 1900-1-1, so the input must fall on or after
        // 1900-01-31 and within the table's range. For example, 1900-02-01 gives offset 1, which
        // stays in the first month and returns day 2.
        int offset = (int) (epochDay(year, month, day) - BASE_DAY);
        int lunarYear = 1900;
        while (offset >= yearDays(lunarYear)) {
            offset -= yearDays(lunarYear);
            lunarYear++;
        }
        int lunarMonth = 1;
        boolean leap = false;
        // After the normal month whose number is the leap month, the next month counted is its
        // leap copy with the same number. After the leap copy, or after any other month, the
        // number advances.
        while (offset >= daysInMonth(lunarYear, lunarMonth, leap)) {
            offset -= daysInMonth(lunarYear, lunarMonth, leap);
            if (!leap && leapMonth(lunarYear) == lunarMonth) {
                leap = true;
            } else {
                leap = false;
                lunarMonth++;
            }
        }
        // The remaining offset is zero-based, hence the +1 for the day.
        return new int[]{lunarYear, lunarMonth, offset + 1, leap ? 1 : 0};
    }

    /**
     * 农历转公历，返回 {年, 月, 日}
     */
    public static int[] lunarToSolar(int year, int month, int day, boolean leap) {
        // Starts from the anchor plus the day within the month, then adds every whole year and
        // month before the target.
        long days = BASE_DAY + day - 1;
        for (int y = 1900; y < year; y++) {
            days += yearDays(y);
        }
        for (int m = 1; m < month; m++) {
            // Each earlier month also adds its leap copy, which is 0 unless it is the leap month.
            days += daysInMonth(year, m, false) + daysInMonth(year, m, true);
        }
        // A leap month follows the normal month with the same number, so that normal month's
        // length is added first.
        if (leap) {
            days += monthDays(year, month);
        }
        Calendar c = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        // Epoch days times DAY_MILLIS is midnight UTC, and reading it back in a UTC calendar gives
        // the Gregorian date with no time-zone shift.
        c.setTimeInMillis(days * DAY_MILLIS);
        return new int[]{c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)};
    }

    private static long epochDay(int year, int month, int day) {
        Calendar c = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        // clear zeroes the hour, minute, second and millisecond fields, so the millis fall exactly
        // on midnight and the division is exact, also before 1970. For example, 1970-01-02 gives
        // 86,400,000 / DAY_MILLIS = 1.
        c.clear();
        c.set(year, month - 1, day);
        return c.getTimeInMillis() / DAY_MILLIS;
    }
}
