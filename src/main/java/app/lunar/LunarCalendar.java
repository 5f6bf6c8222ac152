/*
 * Finds the next occurrence of a recurring date given as a millisecond timestamp and counts the
 * days until it. Mode 1 uses the solar calendar and any other mode uses the lunar calendar.
 * resolveDate converts between the two through LunarSolarConverter and compares positions within a
 * lunar year with dayOfYear.
 */
package app.lunar;

import app.core.DateUtils;

import java.util.Calendar;
import java.util.Date;

/**
 * 日历工具类
 */
public class LunarCalendar {

    /**
     * 根据生效方式和生效时间计算距离天数。时间戳单位为毫秒
     */
    public static int daysUntil(int modeLunar, long birthday) {
        // Whole days between the resolved date and DateUtils.today(); integer division drops the
        // remainder, so 36 hours gives 1.
        Date nextDate = resolveDate(modeLunar, birthday);
        Calendar today = DateUtils.today();
        return (int) ((nextDate.getTime() - today.getTimeInMillis()) / (1000 * 60 * 60 * 24));
    }

    /**
     * 返回当前是这一年的第几天,月份从1～12
     *
     * @param year  年
     * @param month 月（不是数组）
     */
    public static int dayOfYear(int year, int month, int day, boolean run) {
        // Counts days from the start of the lunar year: each earlier month, plus the leap month
        // when it comes before the target, then the day. run adds the regular month, which a leap
        // month follows. E.g. month 4, day 5 with leap month 2 adds months 1, 2, leap 2 and 3,
        // then 5.
        int returnDay = 0;
        for (int i = 1; i < month; i++) {
            returnDay += LunarSolarConverter.monthDays(year, i);
            if (LunarSolarConverter.leapMonth(year) == i) {
                returnDay += LunarSolarConverter.daysInMonth(year, i, true);
            }
        }
        if (run) {
            returnDay += LunarSolarConverter.monthDays(year, month);
        }
        returnDay += day;
        return returnDay;
    }

    /**
     * 根据时间戳计算生效日期
     */
    public static Date resolveDate(int mode, long birthday) {
        long now = DateUtils.today().getTimeInMillis();
        // A date that is still ahead is returned unchanged.
        if (birthday > now) {
            return new Date(birthday);
        }
        // A date on today's calendar day yields the current instant.
        if (DateUtils.isToday(DateUtils.fromTimestamp(birthday))) {
            return new Date();
        }
        if (mode == 1) {
            Calendar birthCalendar = DateUtils.fromTimestamp(birthday);
            int birthYear = birthCalendar.get(Calendar.YEAR);
            int birthMonth = birthCalendar.get(Calendar.MONTH) + 1;
            int birthDay = birthCalendar.get(Calendar.DAY_OF_MONTH);
            Calendar today = DateUtils.today();
            int yearNow = today.get(Calendar.YEAR);
            int monthNow = today.get(Calendar.MONTH) + 1;
            int dayNow = today.get(Calendar.DAY_OF_MONTH);
            if (birthMonth == 2 && birthDay == 29) {
                // 2月29日只在闰年出现
                int l = yearNow - 1;
                // Feb 29 recurs only in leap years, so take the first leap year from the current
                // year on, then step to later leap years while that date is still before today.
                while (true) {
                    l += 1;
                    if (isLeapYear(l)) {
                        birthCalendar.set(Calendar.YEAR, l);
                        break;
                    }
                }
                while (birthCalendar.getTimeInMillis() < today.getTimeInMillis()) {
                    while (true) {
                        l += 1;
                        if (isLeapYear(l)) {
                            birthCalendar.set(Calendar.YEAR, l);
                            break;
                        }
                    }
                }
            } else {
                // Other dates move to this year and gain a year while they are before today; e.g.
                // a month 3 date, when today is in month 5, lands next year.
                birthCalendar.set(Calendar.YEAR, yearNow);
                while (birthCalendar.getTimeInMillis() < today.getTimeInMillis()) {
                    birthCalendar.add(Calendar.YEAR, 1);
                }
            }
            return birthCalendar.getTime();
        }

        Calendar today = DateUtils.today();
        int yearNow = today.get(Calendar.YEAR);
        int monthNow = today.get(Calendar.MONTH) + 1;
        int dayNow = today.get(Calendar.DAY_OF_MONTH);

        Calendar birthCalendar = DateUtils.fromTimestamp(birthday);
        int birthYear = birthCalendar.get(Calendar.YEAR);
        int birthMonth = birthCalendar.get(Calendar.MONTH) + 1;
        int birthDay = birthCalendar.get(Calendar.DAY_OF_MONTH);

        // Today and the stored date both become lunar arrays of year, month, day and leap flag.
        int[] dateNow = LunarSolarConverter.solarToLunar(yearNow, monthNow, dayNow);
        int year0 = dateNow[0];
        int month0 = dateNow[1];
        int day0 = dateNow[2];
        boolean run0 = dateNow[3] == 1;
        dateNow = LunarSolarConverter.solarToLunar(birthYear, birthMonth, birthDay);
        int year1 = dateNow[0];
        int month1 = dateNow[1];
        int day1 = dateNow[2];
        boolean run1 = dateNow[3] == 1;

        // 从今年的农历年开始，查找第一个未过去且当月天数足够的年份
        int i = year0;
        boolean runFound;
        while (true) {
            // From the current lunar year, take the first year in which the stored month and day
            // are not yet past and that month, tried regular first and then leap, has enough days;
            // a day 30 in a 29-day month moves the search to a later year.
            if ((i > year0 || dayOfYear(i, month1, day1, false) >= dayOfYear(year0, month0, day0, run0))
                    && LunarSolarConverter.daysInMonth(i, month1, false) >= day1) {
                runFound = false;
                break;
            }
            if ((i > year0 || dayOfYear(i, month1, day1, true) >= dayOfYear(year0, month0, day0, run0))
                    && LunarSolarConverter.daysInMonth(i, month1, true) >= day1) {
                runFound = true;
                break;
            }
            i++;
        }

        boolean run = runFound;
        // A stored date in a leap month stays in the leap month when year i has that leap month
        // with enough days.
        if (run1 && LunarSolarConverter.leapMonth(i) == month1
                && LunarSolarConverter.daysInMonth(i, month1, true) >= day1) {
            run = true;
        }

        int[] validLunarDate = LunarSolarConverter.lunarToSolar(i, month1, day1, run);

        // Calendar months start at 0.
        return DateUtils.calendarOf(validLunarDate[0], validLunarDate[1] - 1, validLunarDate[2]).getTime();
    }

    /**
     * Gregorian rule: e.g. 100 is not a leap year and 400 is.
     */
    public static boolean isLeapYear(int year) {
        //判断输入的年是否为闰年，闰年返回true，否则返回false
        return (year % 4 == 0 && year % 100 != 0) || (year % 400 == 0);
    }
}
