/*
 * Hour-and-minute wheel popup. The constructor fills one wheel with hours 0 to 23 and the other
 * with minutes in 5-minute steps (0, 5 … 55). formatTime and setTime convert between indices into
 * those lists and clock values, and the submit button calls onSubmit and then dismisses the popup.
 */
package app.picker;

import picker.WheelPopupBuilder;
import app.core.DensityUtils;
import app.core.ResourceUtils;
import app.popup.WheelPopup;
import app.ui.listener.ClickListener;
import app.ui.listener.DateViewSelectListener;
import app.ui.listener.ViewClickListener;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import zone.gardazo.gardazo.R;

public class TimeSelector {
    public  List<Integer> hours = new ArrayList<>();
    public  List<Integer> minutes = new ArrayList<>();
    public WheelPopup<Integer> picker;
    public TimeSelector(Context context, DateViewSelectListener l) {
        for (int i = 0; i < 24; i++) {
            hours.add(i);//把每天时间点依次保存数组中
        }
        // Twelve entries, so minute wheel index i stands for minute 5*i.
        for (int i = 0; i < 60; i += 5) {
            minutes.add(i);//把每隔5分钟依次保存数组中
        }
        picker = new WheelPopupBuilder<Integer>(context, l)
                .setLineSpacing(2.1f)
                .setTextSize(DensityUtils.dpToPx(context, 46))
                .setMaskColor(ResourceUtils.getColor(R.color.mask_color))
                .setDividerColor(ResourceUtils.getColor(R.color.clock_grey_color))
                .setBgColor(Color.TRANSPARENT)
                .setTitleBgColor(Color.TRANSPARENT)
                .setLabels("时", "分", null)
                .setLayoutRes(R.layout.time_option_view, new ViewClickListener() {
                    @Override
                    public void onItemClick(View layout) {
                        layout.findViewById(R.id.sumbit).setOnClickListener(new ClickListener() {
                            @Override
                            public void onSingleClick(View v) {
                                picker.onSubmit();
                                picker.dismiss();
                            }
                        });
                        ((TextView)layout.findViewById(R.id.tv_title)).setText("选择执行时间");
                    }
                })
                .build();
        // The third wheel is left empty, matching the null third label.
        picker.setItems(hours, minutes,null);
    }

    /**
     * Takes wheel indices, not clock values, and zero-pads each part; indices 9 and 6 give
     * "09:30".
     */
    public String formatTime(int hour,int minute){
        int tempHour = (hours.get(hour));
        int tempMinute = (minutes.get(minute));
        return String.format("%s:%s", tempHour >= 10 ? "" + tempHour : "0" + tempHour,
                tempMinute >= 10 ? "" + tempMinute : "0" + tempMinute);
    }
    public void setTime(String time) {
        try {
            String[] value = time.split(":");
            if (value.length == 2) {
                int hour = Integer.parseInt(value[0]);
                int minute = Integer.parseInt(value[1]);
                if (picker != null) {
                    // Maps clock values to indices by the list-to-range ratio: hours 24/24 keeps
                    // the hour, and minutes 12/60 = 0.2, so 35 becomes index 7 and 37 also
                    // truncates to 7 (35). Malformed text is caught and only printed.
                    picker.setSelection((int) ((hours.size() / 24f) * hour), (int) ((minutes.size()/60f) * minute));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void show(){
        if(picker != null){
            picker.show();
        }
    }
}
