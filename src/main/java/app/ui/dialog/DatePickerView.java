/*
 * Date picker variant with a confirm area, a value label and a hint label, built on
 * BaseDatePicker, which supplies pickerView and isInRange. Confirm is enabled only while the
 * current date is in range. A click checks the range again before returning the date and
 * dismissing.
 */
package app.ui.dialog;

import app.ui.listener.ClickListener;

import app.ui.listener.DateViewChangeListener;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Date;

import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.base.BaseDatePicker;

/**
 * 时间选择器
 */
public class DatePickerView extends BaseDatePicker {

    public View confirmView;
    public TextView valueText;
    public TextView hintText;

    public DatePickerView(Context context, boolean[] types, DateViewChangeListener dateViewChangeListener) {
        // Delegates with a null targetView.
        this(context, null, types, dateViewChangeListener);
    }

    public DatePickerView(Context context, ViewGroup targetView, boolean[] types, DateViewChangeListener dateViewChangeListener) {
        super(context, targetView, types, dateViewChangeListener);
    }

    @Override
    public void initViews(View view) {
        valueText = view.findViewById(R.id.value_text);
        hintText = view.findViewById(R.id.hint_text);
        confirmView = view.findViewById(R.id.confirm_layout);
        confirmView.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                // initViews never sets an enabled state, so confirm may be clickable before the
                // first onDateChanged. This check still blocks an out-of-range date.
                if ( isInRange(pickerView.getSelectedDate())) {
                    // The date is returned before the picker closes.
                    pickerView.returnData();
                    pickerView.dismiss();
                }
            }
        });
    }

    @Override
    public void onDateChanged(Date date) {
        confirmView.setEnabled(isInRange(date));
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_date_picker_target;
    }

    public void showHint(String hint) {
        // The labels exist only after initViews. Calls made earlier are ignored.
        if (hintText != null) {
            hintText.setVisibility(View.VISIBLE);
            hintText.setText(hint);
        }
    }

    public void setValueText(String text) {
        if (valueText != null) {
            valueText.setText(text);
        }
    }
}
