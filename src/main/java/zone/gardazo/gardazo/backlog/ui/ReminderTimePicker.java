/*
 * Wraps a two-wheel hour/minute popup that picks a reminder time on a day set by setDate. The
 * custom layout callback captures the date and hint text views. setDate stores the day timestamp,
 * writes the date line and moves the wheels. Every wheel change recomputes the time with toMillis
 * and shows the hint when that time is already past. On submit, onDateViewSelected sends the
 * millisecond value and an "HH:mm" string to OnTimeSelectedListener. setDate relies on dateText
 * and remindHint, which are only assigned once that callback has run.
 */
package zone.gardazo.gardazo.backlog.ui;

import picker.WheelPopupBuilder;

import app.core.DateUtil;
import app.core.DateUtils;
import app.core.DensityUtils;
import app.core.ResourceUtils;
import app.popup.WheelPopup;
import app.ui.listener.DateSelectListener;
import app.ui.listener.DateViewSelectListener;
import app.ui.listener.ViewClickListener;

import app.ui.listener.ClickListener;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import zone.gardazo.gardazo.R;

public class ReminderTimePicker implements DateViewSelectListener {
    public WheelPopup<Integer> pickerView;
    /**
     * Sets the spacing of the minute wheel. Field initializers run before the constructor body, so
     * the minute loop sees this value.
     */
    public int step = 1;
    public List<Integer> hours = new ArrayList<>();
    public List<Integer> minutes = new ArrayList<>();
    public OnTimeSelectedListener listener;
    public TextView dateText;
    public TextView remindHint;
    public long timestamp;

    public interface OnTimeSelectedListener {
        void onTimeSelected(long date, String stringDate);
    }

    public ReminderTimePicker(Context context, OnTimeSelectedListener listener) {
        for (int i = 0; i < 24; i++) {
            hours.add(i);
        }
        for (int i = 0; i < 60; i += step) {
            minutes.add(i);
        }
        this.listener = listener;
        WheelPopupBuilder<Integer> builder = new WheelPopupBuilder<>(context, this);
        pickerView = builder.setLineSpacing(2.1f)
                .setItemHeight(DensityUtils.dpToPx(context, 46f))
                .setTextColor(ResourceUtils.getColor(R.color.colorPrimary))
                .setDividerColor(ResourceUtils.getColor(R.color.divider))
                .setDefaultIndex(0)
                .setOffset(0)
                .setLabels("时", "分", null)
                .setCustomView(R.layout.popup_wheel_time, new ViewClickListener() {
                    @Override
                    public void onItemClick(View v) {
                        // The view with id cancel submits the current selection through the popup
                        // and then dismisses it.
                        v.findViewById(R.id.cancel).setOnClickListener(new ClickListener() {
                            @Override
                            public void onViewClick(View view) {
                                pickerView.onSubmit();
                                pickerView.dismiss();
                            }
                        });
                        dateText = v.findViewById(R.id.date);
                        remindHint = v.findViewById(R.id.remind_hint);
                    }
                })
                .setOnDateSelectedListener(new DateSelectListener() {
                    @Override
                    public void onDateSelected(int selectedPosition0, int selectedPosition1, int selectedPosition2) {
                        // Compares the chosen hour and minute on the stored day with the current
                        // time. For example, picking 08:00 on today's date after 08:00 has passed
                        // shows the hint.
                        if (toMillis(selectedPosition0, selectedPosition1) < System.currentTimeMillis()) {
                            remindHint.setVisibility(View.VISIBLE);
                        } else {
                            remindHint.setVisibility(View.INVISIBLE);
                        }
                    }
                })
                .build();
        pickerView.setItems(hours, minutes, null);
    }

    @Override
    public void onDateViewSelected(int selectedPosition0, int selectedPosition1, int selectedPosition2, View selectedView) {
        if (listener != null) {
            long stamp = toMillis(selectedPosition0, selectedPosition1);
            listener.onTimeSelected(stamp, formatTime(selectedPosition0, selectedPosition1));
        }
    }

    /**
     * Zero-pads both parts using list values, not positions. With step 1, positions 9 and 5 give
     * "09:05".
     */
    public String formatTime(int selectedPosition1, int selectedPosition2) {
        int hour = hours.get(selectedPosition1);
        int minute = minutes.get(selectedPosition2);
        String hourS;
        if (hour < 10) {
            hourS = "0" + hour;
        } else {
            hourS = hour + "";
        }
        String minuteS;
        if (minute < 10) {
            minuteS = "0" + minute;
        } else {
            minuteS = minute + "";
        }
        return String.format("%s:%s", hourS, minuteS);
    }

    /**
     * Takes the calendar for timestamp and replaces only the hour and minute, so the seconds and
     * milliseconds from timestamp are kept. timestamp stays 0 until setDate runs.
     */
    public final long toMillis(int selectedPosition1, int selectedPosition2) {
        int hour = hours.get(selectedPosition1);
        int minute = minutes.get(selectedPosition2);
        Calendar calendar = DateUtils.getCalendar(timestamp);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        return calendar.getTimeInMillis();
    }

    public void setSelection(int hour, int minute) {
        if (pickerView != null) {
            // Scales a clock value to a wheel index by list size over the full range. With step 1
            // this returns the value unchanged; with step 5, minute 45 maps to 12/60*45 = 9, the
            // index that holds 45.
            int h = (int) ((hours.size() / 24f) * hour);
            int m = (int) ((minutes.size() / 60f) * minute);
            pickerView.setSelection(h, m);
        }
    }

    public void setTime(long time) {
        Calendar calendar = DateUtils.getCalendar(time);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        setSelection(hour, minute);
        // Checks the passed time itself against the current time, not the wheel value.
        if (time < System.currentTimeMillis()) {
            remindHint.setVisibility(View.VISIBLE);
        } else {
            remindHint.setVisibility(View.INVISIBLE);
        }
    }

    public void setDate(long time) {
        timestamp = time;
        String ymd = DateUtil.format2("yyyy/MM/dd", time);
        String week = DateUtil.weekdayName(time);
        String hm = DateUtil.format2("HH:mm", time);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(ymd);
        builder.append(" ");
        builder.append(week);
        builder.append(" ");
        // Only the HH:mm part is drawn in the accent color.
        builder.append(hm, new ForegroundColorSpan(ResourceUtils.getColor(R.color.colorThemeAccent)), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(" ");
        builder.append("提醒");
        dateText.setText(builder);
        // Runs last so the wheels and the hint follow the new day and time.
        setTime(time);
    }

    public void show() {
        if (pickerView != null) {
            pickerView.show();
        }
    }
}
