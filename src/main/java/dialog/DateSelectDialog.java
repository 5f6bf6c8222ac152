package dialog;

import android.content.Context;

import java.util.Calendar;

import app.ui.dialog.DatePickerView;
import app.ui.listener.DateViewChangeListener;
import zone.gardazo.gardazo.base.PickerType;

/**
 * Wheel date picker shown on its own, with a title and a date range.
 */
public class DateSelectDialog extends DatePickerView {

    public DateSelectDialog(Context context, PickerType type, DateViewChangeListener listener) {
        super(context, type.typeMask, listener);
    }

    public void setTitleText(String title) {
        pickerView.setTitleText(title);
    }

    public void setDateRange(Calendar start, Calendar end) {
        setSelectedRange(start, end);
    }

    public void showPicker() {
        pickerView.show();
    }
}
