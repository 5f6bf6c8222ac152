// Stand-in for Android-PickerView's WheelOptions (not served here): up to three independent option wheels.
package com.bigkoo.pickerview.view;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;

import java.util.List;

import zone.gardazo.gardazo.R;
import zone.lovebook.lovebook.widget.wheelview.view.WheelView;

/**
 * Three wheels are looked up once by id in the constructor; each setter fans one value out to all
 * three or one value to each wheel, and selection is read back from the wheels themselves rather
 * than kept in fields.
 */
public class WheelOptions<T> {
    private final WheelView[] wheels = new WheelView[3];
    private OnOptionsSelectChangeListener optionsSelectChangeListener;

    /** Uses the option wheels inside view, or puts the default three there. */
    public WheelOptions(View view, boolean isRestoreItem) {
        int[] ids = {R.id.options1, R.id.options2, R.id.options3};
        if (view.findViewById(ids[0]) == null && view instanceof ViewGroup) {
            // Unlike the library, which only looks the three wheels up, this stub inflates its own
            // options layout into a view lacking them; isRestoreItem is ignored.
            LayoutInflater.from(view.getContext()).inflate(R.layout.pickerview_options, (ViewGroup) view);
        }
        for (int i = 0; i < 3; i++) {
            wheels[i] = view.findViewById(ids[i]);
            wheels[i].setOnItemSelectedListener(index -> {
                if (optionsSelectChangeListener != null) {
                    int[] items = getCurrentItems();
                    optionsSelectChangeListener.onOptionsSelectChanged(items[0], items[1], items[2]);
                }
            });
        }
    }

    /** The wheels only ever hold independent lists (setNPicker), never linked ones. */
    public void setLinkage(boolean linkage) {
    }

    /** A null list hides its wheel. */
    public void setNPicker(List<T> options1, List<T> options2, List<T> options3) {
        List<?>[] lists = {options1, options2, options3};
        for (int i = 0; i < 3; i++) {
            wheels[i].setItems(lists[i]);
            wheels[i].setVisibility(lists[i] == null ? View.GONE : View.VISIBLE);
        }
    }

    public int[] getCurrentItems() {
        return new int[]{wheels[0].getCurrentItem(), wheels[1].getCurrentItem(), wheels[2].getCurrentItem()};
    }

    public void setCurrentItems(int option1, int option2, int option3) {
        wheels[0].setCurrentItem(option1);
        wheels[1].setCurrentItem(option2);
        wheels[2].setCurrentItem(option3);
    }

    public void setOptionsSelectChangeListener(OnOptionsSelectChangeListener listener) {
        optionsSelectChangeListener = listener;
    }

    public void setTextContentSize(int textSize) {
        for (WheelView wheel : wheels) wheel.setTextSize(textSize);
    }

    public void setItemsVisible(int count) {
        for (WheelView wheel : wheels) wheel.setItemsVisibleCount(count);
    }

    public void setAlphaGradient(boolean alphaGradient) {
        for (WheelView wheel : wheels) wheel.setAlphaGradient(alphaGradient);
    }

    public void setLabels(String label1, String label2, String label3) {
        wheels[0].setLabel(label1);
        wheels[1].setLabel(label2);
        wheels[2].setLabel(label3);
    }

    public void setTextXOffset(int x1, int x2, int x3) {
        wheels[0].setTextXOffset(x1);
        wheels[1].setTextXOffset(x2);
        wheels[2].setTextXOffset(x3);
    }

    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        wheels[0].setCyclic(cyclic1);
        wheels[1].setCyclic(cyclic2);
        wheels[2].setCyclic(cyclic3);
    }

    public void setTypeface(Typeface font) {
        for (WheelView wheel : wheels) wheel.setTypeface(font);
    }

    public void setDividerColor(int color) {
        for (WheelView wheel : wheels) wheel.setDividerColor(color);
    }

    public void setDividerType(WheelView.DividerType type) {
        for (WheelView wheel : wheels) wheel.setDividerType(type);
    }

    public void setLineSpacingMultiplier(float multiplier) {
        for (WheelView wheel : wheels) wheel.setLineSpacingMultiplier(multiplier);
    }

    public void setTextColorOut(int color) {
        for (WheelView wheel : wheels) wheel.setTextColorOut(color);
    }

    public void setTextColorCenter(int color) {
        for (WheelView wheel : wheels) wheel.setTextColorCenter(color);
    }

    public void isCenterLabel(boolean isCenterLabel) {
        for (WheelView wheel : wheels) wheel.isCenterLabel(isCenterLabel);
    }
}
