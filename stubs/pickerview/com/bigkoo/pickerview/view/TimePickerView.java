// Stand-in for Android-PickerView's TimePickerView (not served here): year..second wheels over a date range, in
// its own layout added to the decor view (the activity's content when none is given), or bound to wheels a screen
// already holds. Lunar mode turns the year, month and day wheels to the lunar calendar; the date stays solar.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {
    private final PickerOptions options;
    private final WheelTime wheelTime;
    private View view;
    private boolean keyBackCancelable = true;

    public TimePickerView(PickerOptions options) {
        this.options = options;
        wheelTime = new WheelTime(() -> {
            if (options.timeSelectChangeListener != null) options.timeSelectChangeListener.onTimeSelectChanged(getSelectedDate());
        });
        // as the library does: with no decor view given, the picker goes over the activity's own content
        if (options.decorView == null && options.context instanceof Activity) {
            options.decorView = ((Activity) options.context).findViewById(android.R.id.content);
        }
        if (options.layoutRes != 0) {
            view = LayoutInflater.from(options.context).inflate(options.layoutRes, options.decorView, false);
            if (options.customListener != null) options.customListener.customLayout(view);
            bindView(view);
        }
    }

    /** Drives the wheels found in view. */
    public void bindView(View view) {
        wheelTime.bind(view, options);
        refresh();
    }

    public void refresh() {
        wheelTime.setRange(options.startDate, options.endDate);
        if (options.date != null) wheelTime.setDate(options.date);
    }

    public void setRangDate() {
        wheelTime.setRange(options.startDate, options.endDate);
    }

    public void setDate(Calendar date) {
        options.date = date;
        wheelTime.setDate(date);
    }

    public Date getSelectedDate() {
        return wheelTime.getTime();
    }

    public PickerOptions getPickerOptions() {
        return options;
    }

    public boolean isLunarCalendar() {
        return wheelTime.isLunar();
    }

    public void setLunarCalendar(boolean lunar) {
        wheelTime.setLunar(lunar);
    }

    public void setTitleText(String title) {
        options.textContentTitle = title;
    }

    public void setKeyBackCancelable(boolean cancelable) {
        keyBackCancelable = cancelable;
    }

    /** Confirms the shown time to the select listener. */
    public void returnData() {
        if (options.timeSelectListener != null) options.timeSelectListener.onTimeSelect(getSelectedDate(), view);
    }

    public void show() {
        if (view != null && options.decorView != null && view.getParent() == null) options.decorView.addView(view);
    }

    public boolean isShowing() {
        return view != null && view.getParent() != null;
    }

    public void dismiss() {
        if (isShowing()) options.decorView.removeView(view);
    }
}
