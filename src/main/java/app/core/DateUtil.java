/*
 * Formats epoch-millisecond times as Chinese relative or absolute labels, and parses date strings.
 * Every formatting path goes through format2, which turns any formatting failure into an empty
 * string. The relative formatters compare the time against a fresh Calendar for now and pick a
 * shorter pattern the nearer the time is. The parsers never throw on bad text and return the
 * current time instead.
 */
package app.core;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {
    /**
     * SimpleDateFormat.format accepts a Date or a Number, so a long millisecond value works; a bad
     * pattern or another object type ends in the catch and yields "".
     */
    public static String format2(String pattern, Object time) {
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
            return simpleDateFormat.format(time);
        } catch (Exception e) {
            return "";
        }
    }

    public static String format(String pattern, Object time) {
        return format2(pattern, time);
    }

    public static String formatTime(String pattern, Object time) {
        return format2(pattern, time);
    }

    public static String formatSmart(long time) {
        Calendar nowCalendar = Calendar.getInstance();
        Calendar dateCalendar = Calendar.getInstance();
        dateCalendar.setTimeInMillis(time);
        boolean isToday = DateUtils.isSameDay(nowCalendar, dateCalendar);
        boolean isThisYear = DateUtils.isSameYear(nowCalendar, dateCalendar);
        // Today's times get the 今天 prefix, other times this year omit the year, and older ones
        // show the full year.
        if (isToday)
            return format2("今天 HH:mm", time);
        if (isThisYear)
            return format2("MM/dd HH:mm", time);
        return format2("yyyy/MM/dd HH:mm", time);
    }

    public static String formatTimeAgo(long time) {
        Calendar nowCalendar = Calendar.getInstance();
        Calendar dateCalendar = Calendar.getInstance();
        dateCalendar.setTimeInMillis(time);
        //与今天相差的天数（按一年中的第几天计算）
        int weekDay = nowCalendar.get(Calendar.DAY_OF_YEAR)
                - dateCalendar.get(Calendar.DAY_OF_YEAR);
        long diff = (nowCalendar.getTimeInMillis() - dateCalendar
                .getTimeInMillis());

        boolean isThisYear = DateUtils.isSameYear(nowCalendar, dateCalendar);

        // Branches are checked in order. Anything under 300,000 ms is 刚刚, and that includes future
        // times, whose diff is negative. On the same day of year a diff of 5,400,000 ms skips the
        // minute branch and gives 5400000/3600000 = 1, so 1小时前 (integer division truncates).
        // weekDay compares only day-of-year, so a time from the previous year yields a difference
        // like 1 - 365 = -364, skips 昨天/前天 and falls through to the full-year pattern.
        if (diff < 5 * 60 * 1000) {
            return "刚刚";
        } else if (weekDay == 0 && diff < 60 * 60 * 1000) {
            return diff / 60 / 1000 + "分钟前";
        } else if (weekDay == 0 && diff < 24 * 60 * 60 * 1000) {
            return diff / 60 / 60 / 1000 + "小时前";
        } else if (weekDay == 1) {
            return format2("昨天 HH:mm", time);
        } else if (weekDay == 2) {
            return format2("前天 HH:mm", time);
        } else if (isThisYear) {
            return format2("MM/dd HH:mm", time);
        } else
            return format2("yyyy/MM/dd HH:mm", time);
    }

    public static String formatTimeOfDay(long time) {
        Calendar nowCalendar = Calendar.getInstance();
        Calendar dateCalendar = Calendar.getInstance();
        dateCalendar.setTimeInMillis(time);
        boolean isToday = DateUtils.isSameDay(nowCalendar, dateCalendar);
        boolean isThisYear = DateUtils.isSameYear(nowCalendar, dateCalendar);
        if (isToday)
            return format2("HH:mm", time);
        if (isThisYear)
            return format2("MM/dd HH:mm", time);
        return format2("yyyy/MM/dd HH:mm", time);
    }

    public static Date parseDate(String date) {
        try {
            // Digit-only text is read as epoch seconds, so "60" becomes 60,000 ms.
            Long timestamp = Long.parseLong(date) * 1000;
            return new Date(timestamp);
        } catch (NumberFormatException nfe) {
            try {
                final String UTC_TIME = "yyyy-MM-dd'T'HH:mm:ss.SSS Z";
                // The Z designator is rewritten as " UTC" so the pattern's Z zone field can parse
                // it; a parse failure prints and returns the current time.
                date = date.replace("Z", " UTC");
                SimpleDateFormat format = new SimpleDateFormat(UTC_TIME);
                return format.parse(date);
            } catch (ParseException pe) {
                pe.printStackTrace();
                return new Date();
            }
        }
    }

    public static String weekdayName(long time) {
        String[] weekDays = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 indexes the array that starts at
        // 周日.
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        return weekDays[dayOfWeek];
    }

    public static Date parseWithPattern(String pattern, String date) {
        // Any failure, including a pattern that does not match the text, is printed and replaced
        // by the current time.
        try {
            SimpleDateFormat format = new SimpleDateFormat(pattern);
            return format.parse(date);
        } catch (Exception e) {
            e.printStackTrace();
            return new Date();
        }
    }
}
