/*
 * Date picker dialog that offers a choice between "no limit" and a specific date. The base picker
 * uses option_view and hands the inflated layout to onItemClick, which binds the views and wires
 * the confirm button and the two check options. onDateChanged then enables confirm only for
 * no-limit or an in-range date, and setSelectedTime restores either mode, with -1 meaning no
 * limit.
 */
package app.picker;

import app.core.ResourceUtils;
import app.ui.listener.ClickListener;
import app.ui.listener.DateViewChangeListener;

import android.content.Context;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import java.util.Date;

import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.base.BaseDatePicker;

public class DateTimeOptionView extends BaseDatePicker {
    public View pickerLayout;
    public TextView titleText;
    public View confirmView;
    public CheckedTextView noLimitCheck, limitCheck;

    public DateTimeOptionView(Context context, DateViewChangeListener onTimeChangeListener) {
        super(context, BaseDatePicker.DATE_TYPE, onTimeChangeListener);
    }

    @Override
    public int getSelectedColor() {
        return ResourceUtils.getColor(R.color.default_title_color);
    }

    @Override
    public int getDividerColor() {
        return ResourceUtils.getColor(R.color.clock_grey_color);
    }

    /**
     * titleText is bound only in onItemClick, so a call made before that is ignored.
     */
    public void setTitle(String title) {
        if (titleText != null) {
            titleText.setText(title);
        }
    }

    @Override
    public void onItemClick(View layout) {
        confirmView = layout.findViewById(R.id.sumbit);
        titleText = layout.findViewById(R.id.tv_title);
        confirmView.setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View v) {
                // No-limit reports a null selection to the time listener; otherwise the picked
                // date is returned only if isInRange accepts it, and an out-of-range date leaves
                // the dialog open.
                if (noLimitCheck.isChecked()) {
                    pickerView.getPickerOptions().timeSelectListener.onTimeSelect(null, null);
                    pickerView.dismiss();
                } else if (isInRange(pickerView.getSelectedDate())) {
                    pickerView.returnData();
                    pickerView.dismiss();
                }
            }
        });
        ClickListener onClickListener = new ClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Both check views share this listener and act as a radio pair: the clicked one is
                // checked, the other cleared, and the wheels hide while no-limit is chosen.
                limitCheck.setChecked(v == limitCheck);
                noLimitCheck.setChecked(v == noLimitCheck);
                pickerLayout.setVisibility(noLimitCheck.isChecked() ? View.GONE : View.VISIBLE);
            }
        };
        pickerLayout = layout.findViewById(R.id.date_layout);
        noLimitCheck = layout.findViewById(R.id.no_limit_checkbox);
        limitCheck = layout.findViewById(R.id.limit_checkbox);
        noLimitCheck.setOnClickListener(onClickListener);
        limitCheck.setOnClickListener(onClickListener);
    }

    @Override
    public void onDateChanged(Date date) {
        // Relies on onItemClick having already bound confirmView and noLimitCheck.
        confirmView.setEnabled(noLimitCheck.isChecked() || isInRange(date));
    }

    @Override
    public int getLayoutId() {
        return R.layout.option_view;
    }

    @Override
    public void setSelectedTime(long seconds) {
        // -1 selects no-limit and leaves the wheels as they are; any other value checks the limit
        // option and passes the time to the base picker.
        if (seconds == -1) {
            noLimitCheck.setChecked(true);
            limitCheck.setChecked(false);
        } else {
            noLimitCheck.setChecked(false);
            limitCheck.setChecked(true);
            super.setSelectedTime(seconds);
        }
        pickerLayout.setVisibility(noLimitCheck.isChecked() ? View.GONE : View.VISIBLE);
    }
}
