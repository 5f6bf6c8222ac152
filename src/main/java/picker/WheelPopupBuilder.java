package picker;

import android.content.Context;

import com.bigkoo.pickerview.configure.PickerOptions;

import app.popup.WheelPopup;
import app.ui.listener.DateSelectListener;
import app.ui.listener.DateViewSelectListener;
import app.ui.listener.ViewClickListener;

/**
 * Sets up the options of a {@link WheelPopup} (the wheel popup's builder): sizes and colours, the labels, a custom
 * layout, the listener told of the chosen positions and the one told of each change.
 */
public class WheelPopupBuilder<T> {

    private final PickerOptions options = new PickerOptions(PickerOptions.TYPE_PICKER_OPTIONS);

    public WheelPopupBuilder(Context context, DateViewSelectListener listener) {
        options.context = context;
        options.optionsSelectListener = listener == null ? null : listener::onDateViewSelected;
    }

    public WheelPopupBuilder<T> setLineSpacing(float multiplier) {
        options.lineSpacingMultiplier = multiplier;
        return this;
    }

    /** Text size of the wheel items in px (it sets their height). */
    public WheelPopupBuilder<T> setTextSize(int px) {
        options.textSizeContent = px;
        return this;
    }

    public WheelPopupBuilder<T> setItemHeight(int px) {
        return setTextSize(px);
    }

    public WheelPopupBuilder<T> setTextColor(int color) {
        options.textColorCenter = color;
        return this;
    }

    public WheelPopupBuilder<T> setDividerColor(int color) {
        options.dividerColor = color;
        return this;
    }

    /** Colour outside the popup. */
    public WheelPopupBuilder<T> setMaskColor(int color) {
        options.outSideColor = color;
        return this;
    }

    public WheelPopupBuilder<T> setBgColor(int color) {
        options.bgColorWheel = color;
        return this;
    }

    public WheelPopupBuilder<T> setTitleBgColor(int color) {
        options.bgColorTitle = color;
        return this;
    }

    /** Position first selected on the first wheel. */
    public WheelPopupBuilder<T> setDefaultIndex(int index) {
        options.option1 = index;
        return this;
    }

    /** Position first selected on the second wheel. */
    public WheelPopupBuilder<T> setOffset(int index) {
        options.option2 = index;
        return this;
    }

    public WheelPopupBuilder<T> setLabels(String label1, String label2, String label3) {
        options.label1 = label1;
        options.label2 = label2;
        options.label3 = label3;
        return this;
    }

    /** The popup shows this layout (it must hold a content_container); the listener gets it once inflated. */
    public WheelPopupBuilder<T> setCustomView(int layoutRes, ViewClickListener listener) {
        options.layoutRes = layoutRes;
        options.customListener = listener::onItemClick;
        return this;
    }

    public WheelPopupBuilder<T> setLayoutRes(int layoutRes, ViewClickListener listener) {
        return setCustomView(layoutRes, listener);
    }

    public WheelPopupBuilder<T> setOnDateSelectedListener(DateSelectListener listener) {
        options.optionsSelectChangeListener = listener::onDateSelected;
        return this;
    }

    public WheelPopup<T> build() {
        return new WheelPopup<>(options);
    }
}
