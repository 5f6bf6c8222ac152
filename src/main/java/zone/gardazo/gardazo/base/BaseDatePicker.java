/*
 * Wraps a wheel-style time picker from the pickerview library with a configurable set of wheels, a
 * selectable range, and hooks for subclasses. The constructor builds the picker with the subclass
 * layout and colors, and starts it on the current time cut down to the shown wheels. Wheel changes
 * flow through onTimeSelectChanged into onDateChanged, and the inflated layout flows through
 * customLayout, initViews and onItemClick. setSelectedRange updates the range held in
 * selectedStart and selectedEnd, setSelectedTime clamps to it, and truncateToType keeps every date
 * at the precision of the enabled wheels.
 */
package zone.gardazo.gardazo.base;

import app.core.DateUtils;
import app.core.DensityUtils;
import app.core.ResourceUtils;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.view.TimePickerView;

import app.ui.listener.DateChangeListener;
import app.ui.listener.DateViewChangeListener;
import app.ui.listener.ViewClickListener;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.LayoutRes;

import java.util.Calendar;
import java.util.Date;

public abstract class BaseDatePicker implements CustomListener, OnTimeSelectChangeListener, ViewClickListener, DateChangeListener {

    @LayoutRes
    public abstract int getLayoutId();

    /**
     * Wheel masks in the order year, month, day, hour, minute, second, as read by truncateToType;
     * FULL_TYPE shows everything except seconds.
     */
    public static final boolean[] FULL_TYPE = {true, true, true, true, true, false};
    public static final boolean[] DATE_TYPE = {true, true, true, false, false, false};
    public static final boolean[] YEAR_MONTH_TYPE = {true, true, false, false, false, false};

    /**
     * Default range bounds, years 1901 to 2099 as built by DateUtils.createCalendar;
     * setSelectedRange replaces them and setSelectedTime clamps to them.
     */
    public Calendar selectedStart = DateUtils.createCalendar(1901, 0, 1, 0, 0, 0, 0);
    public Calendar selectedEnd = DateUtils.createCalendar(2099, 11, 31, 23, 59, 59, 999);

    /**
     * Set in the constructor to the same Calendar objects as the default range; isInRange compares
     * against these, and setSelectedRange does not reassign them.
     */
    public Calendar maxDate;
    public Calendar minDate;

    public boolean[] typeMask;

    public TimePickerView pickerView;

    public BaseDatePicker(Context context, boolean[] typeMask, DateViewChangeListener onPickerDatePickListener) {
        this(context, null, typeMask, onPickerDatePickListener);
    }

    public BaseDatePicker(Context context, ViewGroup decorView, boolean[] typeMask, DateViewChangeListener onPickerDatePickListener) {
        minDate = selectedStart;
        maxDate = selectedEnd;
        // typeMask must be assigned before truncateToType is called below, because that method
        // reads it.
        this.typeMask = typeMask;

        Calendar d = truncateToType(new Date());

        // A null listener is passed on as null; otherwise the method reference forwards the
        // builder's selection callback to onDateViewChanged. getLayoutId and the color getters are
        // called here during construction, so subclass overrides run before the subclass's own
        // fields are initialized.
        pickerView = new TimePickerBuilder(context, onPickerDatePickListener == null ? null : onPickerDatePickListener::onDateViewChanged)
                .setLineSpacingMultiplier(2.1f)
                .setContentTextSize(DensityUtils.dpToPx(context, 46.0F))
                .setTextColorCenter(getSelectedColor())
                .setTextColorOut(getDividerColor())
                .setDividerColor(0)
                .setBgColor(0)
                .setType(typeMask)
                .setLayoutRes(getLayoutId(), this)
                .setRangDate(selectedStart, selectedEnd)
                .setDate(d)
                .setTimeSelectChangeListener(this)
                .setDecorView(decorView)
                .build();
    }

    /** The picker's custom layout is inflated: subclasses find their views in it (initViews, then onItemClick). */
    @Override
    public void customLayout(View view) {
        initViews(view);
    }

    /**
     * The default forwards to onItemClick, so a subclass can override either hook to bind the
     * layout's views.
     */
    public void initViews(View view) {
        onItemClick(view);
    }

    @Override
    public void onItemClick(View layout) {
    }

    @Override
    public void onTimeSelectChanged(Date date) {
        // Each wheel change reaches subclasses through the DateChangeListener hook.
        onDateChanged(date);
    }

    @Override
    public void onDateChanged(Date date) {
    }

    public void dismissPicker() {
        if (null != pickerView) {
            pickerView.dismiss();
        }
    }

    /**
     * Zeroes milliseconds, then clears fields from seconds upward only while each finer wheel is
     * hidden; once an enabled wheel is found, it and all coarser fields are kept. With DATE_TYPE,
     * 14:35:20.123 becomes 00:00:00.000 of the same day, YEAR_MONTH_TYPE also sets the day to 1,
     * and FULL_TYPE clears only seconds and milliseconds.
     */
    public final Calendar truncateToType(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        calendar.set(Calendar.MILLISECOND, 0); // 毫秒
        if (!typeMask[5]) { // 秒
            calendar.set(Calendar.SECOND, 0);
            if (!typeMask[4]) { // 分
                calendar.set(Calendar.MINUTE, 0);
                if (!typeMask[3]) { // 时
                    calendar.set(Calendar.HOUR_OF_DAY, 0);
                    if (!typeMask[2]) { // 日
                        calendar.set(Calendar.DAY_OF_MONTH, 1); // 设置为1号
                        if (!typeMask[1]) { // 月
                            calendar.set(Calendar.MONTH, 0); // 设置为1月
                        }
                    }
                }
            }
        }
        return calendar;
    }

    /**
     * Truncates before comparing, so any time within the same unit as a bound compares by that
     * unit's start; both bounds are inclusive.
     */
    public boolean isInRange(Date date) {
        Calendar calendar = truncateToType(date);
        return calendar.getTimeInMillis() >= minDate.getTimeInMillis() &&
                calendar.getTimeInMillis() <= maxDate.getTimeInMillis();
    }

    public boolean isLunarCalendar() {
        if (null != pickerView) {
            return pickerView.isLunarCalendar();
        }
        return false;
    }

    public void setLunarCalendar(boolean isLunar) {
        if (null != pickerView) {
            pickerView.setLunarCalendar(isLunar);
        }
    }

    /**
     * Ignored when there is no picker or start is after end; equal bounds are accepted. Only
     * bounds whose millisecond value differs from the picker options are written, and if neither
     * differs the picker is left alone. Otherwise setRangDate applies the new options and the
     * picker's current date is reported through onTimeSelectChanged.
     */
    public void setSelectedRange(Calendar start, Calendar end) {
        if (pickerView == null) return;
        if (start.getTimeInMillis() > end.getTimeInMillis()) {
            return;
        }
        selectedStart = start;
        selectedEnd = end;
        boolean value0, value1;
        if (pickerView.getPickerOptions().startDate == null || pickerView.getPickerOptions().startDate.getTimeInMillis() != start.getTimeInMillis()) {
            pickerView.getPickerOptions().startDate = start;
            value0 = true;
        } else {
            value0 = false;
        }

        if (pickerView.getPickerOptions().endDate == null || pickerView.getPickerOptions().endDate.getTimeInMillis() != end.getTimeInMillis()) {
            pickerView.getPickerOptions().endDate = end;
            value1 = true;
        } else {
            value1 = false;
        }
        if (!value0 && !value1) {
            return;
        }
        pickerView.setRangDate();
        onTimeSelectChanged(pickerView.getSelectedDate());
    }

    /**
     * Clamps to selectedStart and selectedEnd before truncating, so a time earlier than
     * selectedStart becomes exactly selectedStart and is then cut down to the shown wheels.
     */
    public void setSelectedTime(long time) {
        if (pickerView == null) {
            return;
        }
        if (selectedStart.getTimeInMillis() > time) {
            time = selectedStart.getTimeInMillis();
        } else if (selectedEnd.getTimeInMillis() < time) {
            time = selectedEnd.getTimeInMillis();
        }
        pickerView.setDate(truncateToType(new Date(time)));
    }

    @ColorInt
    public int getSelectedColor() {
        return ResourceUtils.getColor(2131099780);
    }

    @ColorInt
    public int getDividerColor() {
        return ResourceUtils.getColor(2131099699);
    }

    /**
     * Refreshes the wheels and then shows the picker; does nothing before the picker exists.
     */
    public void refreshPicker() {
        if (null != pickerView) {
            pickerView.refresh();
            pickerView.show();
        }
    }
}
