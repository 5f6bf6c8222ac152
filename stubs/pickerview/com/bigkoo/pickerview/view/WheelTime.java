// Stand-in for Android-PickerView's WheelTime (not served here): the year..second wheels of a time picker, each
// limited to what the range allows given the wheels above it.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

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
            wheel.setOnItemSelectedListener(index -> select(field, bounds(field)[0] + index));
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
        for (int i = 0; i < 6; i++) {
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
