/*
 * Lets the user choose reminder offsets for an anniversary: on the day (0), one, three or seven
 * days before, or an exclusive "no reminder" option. Each option has a checkable text and an image
 * that marks it. syncReminderState makes each image match its check and keeps "no reminder"
 * checked exactly when no offset is. setReminders loads an existing list, option taps toggle
 * checks and resync, and OK hands the checked offsets to RemindListener and dismisses.
 */
package zone.gardazo.gardazo.anniversary.ui;

import app.core.DensityUtils;

import app.ui.listener.ClickListener;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.base.SafeDialog;
import zone.lovebook.lovebook.databinding.DialogAnniversaryRemindBinding;

/**
 * 纪念日提醒时间
 */
public class AnniversaryRemindDialog extends SafeDialog implements View.OnClickListener {

    public interface RemindListener {
        void onRemindSelected(List<Integer> selected);
    }

    public DialogAnniversaryRemindBinding binding;

    public RemindListener listener;

    public AnniversaryRemindDialog(@NonNull Context context, RemindListener listener) {
        super(context);
        this.listener = listener;
        binding = DialogAnniversaryRemindBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Full width, a fixed height from dpToPx of 1080, anchored to the bottom.
        getWindow().setLayout(-1, DensityUtils.dpToPx(context, 1080f));
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.Dialog_AnimationA);
        bindListeners();
    }

    private void bindListeners() {
        binding.okBtn.setOnClickListener(new ClickListener(this));
        binding.unRemindBtn.setOnClickListener(new ClickListener(this));
        binding.todayBtn.setOnClickListener(new ClickListener(this));
        binding.beforeOneDayBtn.setOnClickListener(new ClickListener(this));
        binding.beforeThreeDayBtn.setOnClickListener(new ClickListener(this));
        binding.beforeSevenDayBtn.setOnClickListener(new ClickListener(this));
    }

    /**
     * Clears every check and hides every image; callers then set the state they want.
     */
    private void resetReminders() {
        binding.unRemindText.setChecked(false);
        binding.todayText.setChecked(false);
        binding.beforeOneDayText.setChecked(false);
        binding.beforeThreeDayText.setChecked(false);
        binding.beforeSevenDayText.setChecked(false);
        binding.unRemindImg.setVisibility(View.INVISIBLE);
        binding.todayImg.setVisibility(View.INVISIBLE);
        binding.beforeOneDayImg.setVisibility(View.INVISIBLE);
        binding.beforeThreeDayImg.setVisibility(View.INVISIBLE);
        binding.beforeSevenDayImg.setVisibility(View.INVISIBLE);
    }

    public final void setVisible(View v, boolean visible) {
        v.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * When "no reminder" is checked or all four offsets are off, everything is reset and only "no
     * reminder" is shown. Otherwise "no reminder" is cleared and each image follows its text's
     * check.
     */
    public final void syncReminderState() {
        boolean empty = !binding.todayText.isChecked()
                && !binding.beforeOneDayText.isChecked()
                && !binding.beforeThreeDayText.isChecked()
                && !binding.beforeSevenDayText.isChecked();

        if (binding.unRemindText.isChecked() || empty) {
            resetReminders();
            binding.unRemindText.setChecked(true);
            binding.unRemindImg.setVisibility(View.VISIBLE);
        } else {
            binding.unRemindText.setChecked(false);
            binding.unRemindImg.setVisibility(View.INVISIBLE);
            setVisible(binding.todayImg, binding.todayText.isChecked());
            setVisible(binding.beforeOneDayImg, binding.beforeOneDayText.isChecked());
            setVisible(binding.beforeThreeDayImg, binding.beforeThreeDayText.isChecked());
            setVisible(binding.beforeSevenDayImg, binding.beforeSevenDayText.isChecked());
        }
    }

    public void setReminders(List<Integer> reminders) {
        resetReminders();
        if (reminders == null || reminders.size() == 0) {
            binding.unRemindText.setChecked(true);
            binding.unRemindImg.setVisibility(View.VISIBLE);
        } else {
            // Values other than 0, 1, 3 and 7 are ignored, and a duplicate just checks the same
            // option again. For [1, 5] only one-day is checked; for [5] nothing is checked, so
            // syncReminderState falls back to "no reminder".
            for (int time : reminders) {
                if (time == 0) {
                    binding.todayText.setChecked(true);
                } else if (time == 1) {
                    binding.beforeOneDayText.setChecked(true);
                } else if (time == 3) {
                    binding.beforeThreeDayText.setChecked(true);
                } else if (time == 7) {
                    binding.beforeSevenDayText.setChecked(true);
                }
            }
        }
        syncReminderState();
    }

    @Override
    public void onClick(View v) {
        if (v == binding.unRemindBtn) {
            // Checking it here makes syncReminderState take its reset branch, which clears all
            // offsets.
            binding.unRemindText.setChecked(true);
            syncReminderState();
        } else if (v == binding.todayBtn) {
            // Clearing "no reminder" first lets the sync keep the toggled offset. If the toggle
            // turns off the last checked offset, the sync finds none checked and selects "no
            // reminder" again.
            binding.unRemindText.setChecked(false);
            binding.todayText.toggle();
            syncReminderState();
        } else if (v == binding.beforeOneDayBtn) {
            binding.unRemindText.setChecked(false);
            binding.beforeOneDayText.toggle();
            syncReminderState();
        } else if (v == binding.beforeThreeDayBtn) {
            binding.unRemindText.setChecked(false);
            binding.beforeThreeDayText.toggle();
            syncReminderState();
        } else if (v == binding.beforeSevenDayBtn) {
            binding.unRemindText.setChecked(false);
            binding.beforeSevenDayText.toggle();
            syncReminderState();
        } else if (v == binding.okBtn) {
            if (listener != null) {
                // Offsets are added in the fixed order 0, 1, 3, 7, whatever order they were tapped
                // in; an empty list means no reminder.
                List<Integer> times = new ArrayList<>();
                if (binding.todayText.isChecked()) {
                    times.add(0);
                }
                if (binding.beforeOneDayText.isChecked()) {
                    times.add(1);
                }
                if (binding.beforeThreeDayText.isChecked()) {
                    times.add(3);
                }
                if (binding.beforeSevenDayText.isChecked()) {
                    times.add(7);
                }
                listener.onRemindSelected(times);
                // Without a listener, the OK tap neither reports nor dismisses.
                dismiss();
            }
        }
    }
}
