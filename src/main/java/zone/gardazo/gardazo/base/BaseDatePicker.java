package zone.gardazo.gardazo.base;

import app.core.DateUtils;
import app.core.DensityUtils;
import app.core.ResourceUtils;

import S7.b_2;

import W7.c_2;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.LayoutRes;

import java.util.Calendar;
import java.util.Date;

public abstract class BaseDatePicker implements U7.a_2, U7.f_2 {

    @LayoutRes
    public abstract int getLayoutId();

    /**
     * Flags are year, month, day, hour, minute, second. FULL_TYPE stops at minutes.
     */
    public static final boolean[] FULL_TYPE = {true, true, true, true, true, false};
    public static final boolean[] DATE_TYPE = {true, true, true, false, false, false};
    public static final boolean[] YEAR_MONTH_TYPE = {true, true, false, false, false, false};

    /**
     * Default range is 1901-01-01 00:00 to 2099-12-31 23:59:59.999. Months are 0-based.
     */
    public Calendar selectedStart = DateUtils.createCalendar(1901, 0, 1, 0, 0, 0, 0);
    public Calendar selectedEnd = DateUtils.createCalendar(2099, 11, 31, 23, 59, 59, 999);

    public Calendar maxDate;
    public Calendar minDate;

    public boolean[] typeMask;

    public c_2 pickerView;

    public BaseDatePicker(Context context, boolean[] typeMask, U7.g_2 onPickerDatePickListener) {
        this(context, null, typeMask, onPickerDatePickListener);
    }

    public BaseDatePicker(Context context, ViewGroup decorView, boolean[] typeMask, U7.g_2 onPickerDatePickListener) {
        // minDate and maxDate keep these defaults. setSelectedRange does not change them, so
        // isInRange still checks the defaults.
        minDate = selectedStart;
        maxDate = selectedEnd;
        this.typeMask = typeMask;

        // The picker opens on the current time, truncated to the mask.
        Calendar d = truncateToType(new Date());

        pickerView = new b_2(context, onPickerDatePickListener)
                .h(2.1f)
                .c(DensityUtils.dpToPx(context, 46.0F))
                .j(getSelectedColor())
                .k(getDividerColor())
                .f(0)
                .b(0)
                .m(typeMask)
                .g(getLayoutId(), this)
                .i(selectedStart, selectedEnd)
                .d(d)
                .l(this)
                .e(decorView)
                .a();
    }

    public void dismissPicker() {
        if (null != pickerView) {
            pickerView.f();
        }
    }

    /**
     * A field is cleared only when every finer field is off too. For example, DATE_TYPE turns
     * 14:35:20.500 into 00:00:00.000 on the same day, and YEAR_MONTH_TYPE also resets to the 1st.
     * The mask needs 6 entries.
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

    public boolean isInRange(Date date) {
        Calendar calendar = truncateToType(date);
        return calendar.getTimeInMillis() >= minDate.getTimeInMillis() &&
                calendar.getTimeInMillis() <= maxDate.getTimeInMillis();
    }

    public boolean isPickerShowing() {
        if (null != pickerView) {
            return pickerView.G();
        }
        return false;
    }

    public void setPickerCancelable(boolean cancelable) {
        if (null != pickerView) {
            pickerView.K(cancelable);
        }
    }

    /**
     * Does nothing without a picker or when start is after end. Null arguments throw. The picker
     * refreshes only if a bound changed in milliseconds.
     */
    public void setSelectedRange(Calendar start, Calendar end) {
        if (pickerView == null) return;
        if (start.getTimeInMillis() > end.getTimeInMillis()) {
            return;
        }
        selectedStart = start;
        selectedEnd = end;
        boolean value0, value1;
        if (pickerView.m().v == null || pickerView.m().v.getTimeInMillis() != start.getTimeInMillis()) {
            pickerView.m().v = start;
            value0 = true;
        } else {
            value0 = false;
        }

        if (pickerView.m().w == null || pickerView.m().w.getTimeInMillis() != end.getTimeInMillis()) {
            pickerView.m().w = end;
            value1 = true;
        } else {
            value1 = false;
        }
        if (!value0 && !value1) {
            return;
        }
        pickerView.E();
        b(pickerView.B());
    }

    /**
     * Clamps into the selected range. A time before selectedStart becomes selectedStart, then it
     * is truncated to the mask.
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
        pickerView.J(truncateToType(new Date(time)));
    }

    @ColorInt
    public int getSelectedColor() {
        return ResourceUtils.getColor(2131099780);
    }

    @ColorInt
    public int getDividerColor() {
        return ResourceUtils.getColor(2131099699);
    }

    public void refreshPicker() {
        if (null != pickerView) {
            pickerView.y();
        }
    }
}
