/*
 * Builds a three-level wheel picker on top of BasePopup: the constructor stores the options and
 * runs the whole setup, laying out the popup frame, then either a title bar with submit and cancel
 * buttons or a caller-supplied layout, then the wheels styled from the options. setItems and
 * setSelection push data and selected indices into the wheels; the submit button reports the
 * current indices to the options' select listener, and either button then dismisses.
 */
package app.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import app.ui.listener.ClickListener;

import com.bigkoo.pickerview.configure.PickerOptions;

import com.bigkoo.pickerview.view.WheelOptions;

import zone.gardazo.gardazo.R;

/**
 * Pop-up window with option wheels
 */
public class WheelPopup<T> extends BasePopup
        implements View.OnClickListener {

    public WheelOptions<T> wheel;


    public WheelPopup(PickerOptions builder) {
        super(builder.context);
        // config must be assigned before initLayout, since every step of it reads the options.
        this.config = builder;
        initLayout(builder.context);
    }

    public final void initLayout(Context context) {
        // Runs before initViews, so no dialog exists yet and this has no effect; initDialog
        // applies cancelable itself.
        updateDialogCancelable();

        initViews();
        initAnimators();
        onInit();

        // Without a custom listener the default layout's title bar and buttons are wired and
        // styled here; with one, the listener receives the inflated view and sets it up itself.
        if (config.customListener == null) {
            LayoutInflater.from(context).inflate(config.layoutRes, innerView);
            TextView tvTitle = (TextView) findView(R.id.tvTitle);
            RelativeLayout rv_top_bar = (RelativeLayout) findView(R.id.rv_top_bar);
            Button btnSubmit = (Button) findView(R.id.btnSubmit);
            Button btnCancel = (Button) findView(R.id.btnCancel);
            // The tags let onClick tell the two buttons apart.
            btnSubmit.setTag(TAG_SUBMIT);
            btnCancel.setTag(TAG_CANCEL);
            btnSubmit.setOnClickListener(new ClickListener(this));
            btnCancel.setOnClickListener(new ClickListener(this));

            btnSubmit.setText(TextUtils.isEmpty(config.textContentConfirm) ? context.getResources().getString(R.string.pickerview_submit) : config.textContentConfirm);
            btnCancel.setText(TextUtils.isEmpty(config.textContentCancel) ? context.getResources().getString(R.string.pickerview_cancel) : config.textContentCancel);
            tvTitle.setText(TextUtils.isEmpty(config.textContentTitle) ? "" : config.textContentTitle);
            btnSubmit.setTextColor(config.textColorConfirm);
            btnCancel.setTextColor(config.textColorCancel);
            tvTitle.setTextColor(config.textColorTitle);
            rv_top_bar.setBackgroundColor(config.bgColorTitle);
            // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so these sizes are raw pixels.
            btnSubmit.setTextSize(0, config.textSizeSubmitCancel);
            btnCancel.setTextSize(0, config.textSizeSubmitCancel);
            tvTitle.setTextSize(0, config.textSizeTitle);

        }
        else {
            config.customListener.customLayout(LayoutInflater.from(context).inflate(config.layoutRes, innerView));
        }
        // Both layouts must contain content_container, where the wheels are built.
        LinearLayout llContent = (LinearLayout) findView(R.id.content_container);
        llContent.setBackgroundColor(config.bgColorWheel);
        wheel = new WheelOptions<T>(llContent, config.isRestoreItem);

        if (config.optionsSelectChangeListener != null) {
            wheel.setOptionsSelectChangeListener(config.optionsSelectChangeListener);
        }

        wheel.setTextContentSize(config.textSizeContent);
        wheel.setItemsVisible(config.itemsVisibleCount);
        wheel.setAlphaGradient(config.isAlphaGradient);

        wheel.setLabels(config.label1, config.label2, config.label3);
        wheel.setTextXOffset(config.x_offset_one, config.x_offset_two, config.x_offset_three);
        wheel.setCyclic(config.cyclic1, config.cyclic2, config.cyclic3);

        wheel.setTypeface(config.font);
        // Outside touches dismiss the overlay only when the popup is cancelable.
        setTouchOutside(config.cancelable);

        // set text size for item
        wheel.setDividerColor(config.dividerColor);
        wheel.setDividerType(config.dividerType);
        wheel.setLineSpacingMultiplier(config.lineSpacingMultiplier);

        wheel.setTextColorOut(config.textColorOut);
        wheel.setTextColorCenter(config.textColorCenter);
        wheel.isCenterLabel(config.isCenterLabel);

    }

    public final void updateWheelSelection() {
        if (wheel != null) {
            // Indices come from config, so a selection stored before items were set is applied
            // when setItems runs.
            wheel.setCurrentItems(config.option1, config.option2, config.option3);
        }
    }

    public void onSubmit() {
        if (config.optionsSelectListener != null) {
            // Reads the three wheels' positions; anchor is passed as is and stays null unless a
            // caller has set it.
            int[] optionsCurrentItems = wheel.getCurrentItems();
            config.optionsSelectListener.onOptionsSelect(
                    optionsCurrentItems[0],
                    optionsCurrentItems[1],
                    optionsCurrentItems[2],
                    anchor);
        }
    }

    @Override
    public boolean isDialog() {
        return config.isDialog;
    }

    /**
     * Sets the data of the three wheel levels
     * @param options1 Primary data.
     * @param options2 Second level data.
     * @param options3 Tertiary data.
     */
    public void setItems(List<T> options1, List<T> options2, List<T> options3) {
        // Unlinked: each list is shown in full, independent of the other wheels' selection.
        wheel.setLinkage(false);
        wheel.setNPicker(options1, options2, options3);
        updateWheelSelection();
    }

    public void setSelection(int option1, int option2) {
        // Only the first two levels are changed; the third keeps config.option3.
        config.option1 = option1;
        config.option2 = option2;
        updateWheelSelection();
    }

    private static final String TAG_SUBMIT = "submit";
    private static final String TAG_CANCEL = "cancel";

    @Override
    public void onClick(View v) {
        // Every clicked view must carry a String tag; unknown tags skip both actions but still
        // dismiss.
        String tag = (String) v.getTag();
        if (tag.equals(TAG_SUBMIT)) {
            onSubmit();
        } else if (tag.equals(TAG_CANCEL)) {
            if (config.cancelListener != null) {
                config.cancelListener.onClick(v);
            }
        }
        // Runs after either button, so submitting also closes the popup.
        dismiss();
    }
}
