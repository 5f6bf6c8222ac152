// Stand-in for Android-PickerView's WheelTime (not served here): the year..second wheels of a time picker, each
// limited to what the range allows given the wheels above it; in lunar mode the year, month (leap months included)
// and day wheels turn through the lunar calendar, while the time kept and returned stays the solar date.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.lunar.LunarSolarConverter;
import app.lunar.LunarTextFormatter;
import zone.gardazo.gardazo.R;
import zone.lovebook.lovebook.widget.wheelview.view.WheelView;

class WheelTime {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[] IDS = {R.id.year, R.id.month, R.id.day, R.id.hour, R.id.min, R.id.second};
    private final WheelView[] wheels = new WheelView[6];
    private final Calendar current = Calendar.getInstance();
    private final Runnable onChange;
    private Calendar start;
    private Calendar end;
    private boolean lunar;

    WheelTime(Runnable onChange) {
        this.onChange = onChange;
    }

    /** Takes the wheels found in view, styled by the options; those the options' type leaves out are hidden. */
    void bind(View view, PickerOptions options) {
        for (int i = 0; i < 6; i++) {
            WheelView wheel = view.findViewById(IDS[i]);
            wheels[i] = wheel;
            if (wheel == null) {
                continue;
            }
            wheel.setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
            wheel.setTextSize(options.textSizeContent);
            wheel.setLineSpacingMultiplier(options.lineSpacingMultiplier);
            wheel.setTextColorOut(options.textColorOut);
            wheel.setTextColorCenter(options.textColorCenter);
            wheel.setDividerColor(options.dividerColor);
            wheel.setDividerType(options.dividerType);
            wheel.setItemsVisibleCount(options.itemsVisibleCount);
            wheel.setAlphaGradient(options.isAlphaGradient);
            wheel.setTypeface(options.font);
            final int field = i;
            wheel.setOnItemSelectedListener(index -> {
                if (lunar && field < 3) selectLunar(field, index);
                else select(field, bounds(field)[0] + index);
            });
        }
        refresh();
    }

    void setRange(Calendar start, Calendar end) {
        this.start = start;
        this.end = end;
        clamp();
        refresh();
    }

    void setDate(Calendar date) {
        current.setTimeInMillis(date.getTimeInMillis());
        clamp();
        refresh();
    }

    boolean isLunar() {
        return lunar;
    }

    void setLunar(boolean lunar) {
        this.lunar = lunar;
        refresh();
    }

    Date getTime() {
        return current.getTime();
    }

    /** The wheel of field i was turned to value (months counted from 0). */
    private void select(int i, int value) {
        int day = current.get(Calendar.DAY_OF_MONTH);
        current.set(Calendar.DAY_OF_MONTH, 1);
        current.set(FIELDS[i], value);
        current.set(Calendar.DAY_OF_MONTH, i == 2 ? value : Math.min(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
        clamp();
        refresh();
        onChange.run();
    }

    /** The lunar {year, month, day, leap 1 or 0} of a solar date. */
    private static int[] lunarOf(Calendar c) {
        return LunarSolarConverter.solarToLunar(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
    }

    /** The months of a lunar year in order, each {month, leap 1 or 0}. */
    private static List<int[]> lunarMonths(int year) {
        List<int[]> months = new ArrayList<>();
        for (int m = 1; m <= 12; m++) {
            months.add(new int[]{m, 0});
            if (LunarSolarConverter.leapMonth(year) == m) months.add(new int[]{m, 1});
        }
        return months;
    }

    /** The lunar year wheel's first and last year, from the range (or the converter's years). */
    private int[] lunarYears() {
        return new int[]{start == null ? 1900 : lunarOf(start)[0], end == null ? 2099 : lunarOf(end)[0]};
    }

    /** The lunar wheel of field i (year, month, day) was turned to item index. */
    private void selectLunar(int i, int index) {
        int[] l = lunarOf(current);
        if (i == 0) l[0] = lunarYears()[0] + index;
        if (i == 1) {
            int[] month = lunarMonths(l[0]).get(index);
            l[1] = month[0];
            l[3] = month[1];
        }
        if (l[3] == 1 && LunarSolarConverter.leapMonth(l[0]) != l[1]) l[3] = 0;
        l[2] = i == 2 ? index + 1 : Math.min(l[2], LunarSolarConverter.daysInMonth(l[0], l[1], l[3] == 1));
        int[] solar = LunarSolarConverter.lunarToSolar(l[0], l[1], l[2], l[3] == 1);
        current.set(solar[0], solar[1] - 1, solar[2]);
        clamp();
        refresh();
        onChange.run();
    }

    /** Fills the year, month and day wheels with lunar names and turns them to the current date's. */
    private void refreshLunar() {
        int[] l = lunarOf(current);
        int[] years = lunarYears();
        List<Object> items = new ArrayList<>();
        for (int y = years[0]; y <= years[1]; y++) items.add(y);
        fill(0, items, l[0] - years[0]);
        items = new ArrayList<>();
        int selected = 0;
        for (int[] month : lunarMonths(l[0])) {
            if (month[0] == l[1] && month[1] == l[3]) selected = items.size();
            items.add((month[1] == 1 ? "闰" : "") + LunarTextFormatter.CHINESE_NUMBERS[month[0] - 1] + "月");
        }
        fill(1, items, selected);
        items = new ArrayList<>();
        for (int d = 1; d <= LunarSolarConverter.daysInMonth(l[0], l[1], l[3] == 1); d++) items.add(LunarTextFormatter.toDayText(d));
        fill(2, items, l[2] - 1);
    }

    private void fill(int i, List<?> items, int selected) {
        if (wheels[i] != null) {
            wheels[i].setItems(items);
            wheels[i].setCurrentItem(selected);
        }
    }

    private void clamp() {
        if (start != null && current.before(start)) {
            current.setTimeInMillis(start.getTimeInMillis());
        } else if (end != null && current.after(end)) {
            current.setTimeInMillis(end.getTimeInMillis());
        }
    }

    /** Whether every field above i equals the bound's. */
    private boolean sameAbove(Calendar bound, int i) {
        for (int j = 0; j < i; j++) {
            if (current.get(FIELDS[j]) != bound.get(FIELDS[j])) {
                return false;
            }
        }
        return true;
    }

    private int[] bounds(int i) {
        int f = FIELDS[i];
        int lo = i == 0 ? 1900 : current.getActualMinimum(f);
        int hi = i == 0 ? 2100 : current.getActualMaximum(f);
        if (start != null && (i == 0 || sameAbove(start, i))) {
            lo = i == 0 ? start.get(f) : Math.max(lo, start.get(f));
        }
        if (end != null && (i == 0 || sameAbove(end, i))) {
            hi = i == 0 ? end.get(f) : Math.min(hi, end.get(f));
        }
        return new int[]{lo, hi};
    }

    /** Refills every wheel with the values allowed now (months shown from 1) and turns it to the current one. */
    private void refresh() {
        if (lunar) refreshLunar();
        for (int i = lunar ? 3 : 0; i < 6; i++) {
            if (wheels[i] == null) {
                continue;
            }
            int[] b = bounds(i);
            List<Integer> items = new ArrayList<>();
            for (int v = b[0]; v <= b[1]; v++) {
                items.add(i == 1 ? v + 1 : v);
            }
            wheels[i].setItems(items);
            wheels[i].setCurrentItem(current.get(FIELDS[i]) - b[0]);
        }
    }
}
