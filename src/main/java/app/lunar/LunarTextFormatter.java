/*
 * Renders solar dates as lunar-calendar text. Each formatter converts through
 * LunarSolarConverter.solarToLunar, then joins the optional lunar year, a leap prefix, the month
 * name from CHINESE_NUMBERS and toDayText. The timestamp overloads first split a Calendar into
 * year, month 1 to 12 and day.
 */
package app.lunar;

import app.core.DateUtils;

import java.util.Calendar;

/**
 * 农历工具
 */
public class LunarTextFormatter {
    // 农历月份汉字
    public final static String[] CHINESE_NUMBERS = new String[]{
            "正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"
    };

    // 农历日的汉字表示，超过30返回空串
    public static String toDayText(int day) {
        // Joins a tens prefix and a units character; n1 maps units 1 to 9 to cases 0 to 8 and unit
        // 0 to case 9. E.g. 23 gives 廿 plus 三, and 30 gives 三 plus 十.
        String[] num10 = new String[]{"初", "十", "廿", "三"};
        int one_num = day % 10;
        int n1 = one_num == 0 ? 9 : one_num - 1;
        if (day > 30)
            return "";
        // Days 10 and 20 need their own forms, since the general rule would produce 十十 and 廿十.
        if (day == 10)
            return "初十";
        if (day == 20) {
            return "二十";
        }
        String n0 = num10[day / 10];
        switch (n1) {
            case 0:
                n0 += "一";
                break;
            case 1:
                n0 += "二";
                break;
            case 2:
                n0 += "三";
                break;
            case 3:
                n0 += "四";
                break;
            case 4:
                n0 += "五";
                break;
            case 5:
                n0 += "六";
                break;
            case 6:
                n0 += "七";
                break;
            case 7:
                n0 += "八";
                break;
            case 8:
                n0 += "九";
                break;
            case 9:
                n0 += "十";
                break;
        }
        return n0;
    }

    /**
     * 对外：返回格式化后的农历日期
     */
    public static String formatDate(int Year, int Month, int Day) {
        int[] lunar = LunarSolarConverter.solarToLunar(Year, Month, Day);
        int lYears = lunar[0];
        int lMonths = lunar[1];
        int lDays = lunar[2];
        boolean run = lunar[3] == 1;

        // The lunar month must be 1 to 12 to index CHINESE_NUMBERS, and the leap flag puts 闰
        // before the month name.
        return lYears + "年" + (run ? "闰" : "") + CHINESE_NUMBERS[lMonths - 1] + "月"
                + toDayText(lDays);
    }

    public static String formatTimestamp(long timestamp) {
        Calendar c = DateUtils.fromTimestamp(timestamp);
        return formatDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
    }

    public static String formatMonth(int year, int month, int day) {
        int[] lunar = LunarSolarConverter.solarToLunar(year, month, day);
        int lMonths = lunar[1];
        int lDays = lunar[2];
        boolean run = lunar[3] == 1;
        return (run ? "闰" : "") + CHINESE_NUMBERS[lMonths - 1] + "月"
                + toDayText(lDays);
    }

    public static String formatMonthOf(long timestamp) {
        Calendar c = DateUtils.fromTimestamp(timestamp);
        return formatMonth(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Returns the lunar year, which is one less than the solar year for days before the lunar new
     * year.
     */
    public static int getYear(long timestamp) {
        Calendar c = DateUtils.fromTimestamp(timestamp);
        int year = c.get(Calendar.YEAR);
        int[] lunar = LunarSolarConverter.solarToLunar(year, c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
        return lunar[0];
    }
}
