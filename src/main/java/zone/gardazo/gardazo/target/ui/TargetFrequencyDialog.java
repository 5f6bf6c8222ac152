/*
 * A bottom-anchored dialog lets the user pick daily, weekly or monthly repetition and, for the
 * latter two, which weekdays or days of the month apply. The constructor inflates the layout,
 * sizes the window and calls initViews, which wires the click listeners and preselects Monday and
 * today's date. setFrequency can then restore an earlier choice. Weekday and date toggles refuse
 * to uncheck the last checked entry, so clicks alone never empty a selection. On OK the chosen
 * code and indexes go to the listener and the dialog closes.
 */
package zone.gardazo.gardazo.target.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.core.DensityUtils;
import app.ui.listener.ClickListener;
import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.base.SafeDialog;
import zone.lovebook.lovebook.databinding.DialogTargetFrequencyBinding;
import zone.gardazo.gardazo.utils.ScreenHelper;

public class TargetFrequencyDialog extends SafeDialog {

  public interface SelectionListener {
    /**
     * frequency is 1 for daily, 2 for weekly and 3 for monthly. For daily, indexes is empty. For
     * weekly, it holds weekday indexes (0 is Sunday) sorted with Sunday last. For monthly, it
     * holds 1-based days of the month in ascending order.
     */
    void onSelected(int frequency, int[] indexes);
  }

  public DialogTargetFrequencyBinding binding;
  public SelectionListener listener;

  /**
   * Ordered Sunday to Saturday, so a button's array position is the weekday index reported to the
   * listener and accepted by setSelectedWeekdays.
   */
  public CheckedTextView[] weekdayBtns;

  /**
   * Parallel to weekdayBtns: the image at index i is the check mark shown while weekday i is
   * checked.
   */
  public ImageView[] weekdayImgs;

  /**
   * Slot i holds the button for day i + 1; initViews fills every slot.
   */
  public CheckedTextView[] dateBtns = new CheckedTextView[31];

  private void initViews() {
    binding.dailyBtn.setOnClickListener(frequencyClickListener);
    binding.weeklyBtn.setOnClickListener(frequencyClickListener);
    binding.monthlyBtn.setOnClickListener(frequencyClickListener);
    weekdayBtns = new CheckedTextView[] {
        binding.sundayBtn,
        binding.mondayBtn,
        binding.tuesdayBtn,
        binding.wednesdayBtn,
        binding.thursdayBtn,
        binding.fridayBtn,
        binding.saturdayBtn
    };
    weekdayImgs = new ImageView[] {
        binding.sundayCheckedImg,
        binding.mondayCheckedImg,
        binding.tuesdayCheckedImg,
        binding.wednesdayCheckedImg,
        binding.thursdayCheckedImg,
        binding.fridayCheckedImg,
        binding.saturdayCheckedImg,
    };
    for (CheckedTextView b : weekdayBtns) {
      b.setOnClickListener(weekdayClickListener);
    }
    // Nothing is checked yet, so this click turns Monday on and shows its check mark rather than
    // hitting the last-one guard.
    weekdayBtns[1].performClick();
    // Date buttons are looked up by their ids "date1" .. "date31"
    for (int i = 0; i < 31; i++) {
      int resId = getContext().getResources().getIdentifier("date" + (i + 1),
          "id",
          getContext().getPackageName());
      dateBtns[i] = findViewById(resId);
    }
    for (CheckedTextView b : dateBtns) {
      b.setOnClickListener(dateClickListener);
    }
    // DAY_OF_MONTH runs from 1 to 31, so day - 1 is a valid index into dateBtns; on the 15th,
    // dateBtns[14] is checked.
    int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    dateBtns[day - 1].performClick();
    binding.okBtn.setOnClickListener(new ClickListener() {
      @Override
      public void onSingleClick(View v) {
        if (listener != null) {
          int frequency;
          int[] availableDays;
          // If no frequency button is checked, the final branch reports monthly (3).
          if (binding.dailyBtn.isChecked()) {
            frequency = 1;
            availableDays = new int[] {};
          } else if (binding.weeklyBtn.isChecked()) {
            frequency = 2;
            availableDays = getSelectedWeekdays();
          } else {
            frequency = 3;
            availableDays = getSelectedDates();
          }
          listener.onSelected(frequency, availableDays);
          // Dismissal happens only inside the listener check; with no listener set, OK leaves the
          // dialog open.
          dismiss();
        }
      }
    });
  }

  /**
   * Unchecks all three frequency buttons before checking the given one, so one stays checked. It
   * then shows only the matching panel: none for daily, weeklyLayout for weekly, and monthlyLayout
   * otherwise.
   */
  public final void selectFrequency(CheckedTextView checkedTextView) {
    binding.dailyBtn.setChecked(false);
    binding.weeklyBtn.setChecked(false);
    binding.monthlyBtn.setChecked(false);
    checkedTextView.setChecked(true);
    if (binding.dailyBtn.isChecked()) {
      binding.weeklyLayout.setVisibility(View.GONE);
      binding.monthlyLayout.setVisibility(View.GONE);
    } else if (binding.weeklyBtn.isChecked()) {
      binding.monthlyLayout.setVisibility(View.GONE);
      binding.weeklyLayout.setVisibility(View.VISIBLE);
    } else {
      binding.weeklyLayout.setVisibility(View.GONE);
      binding.monthlyLayout.setVisibility(View.VISIBLE);
    }
  }

  /**
   * All three branches do the same thing; clicks from any other view are ignored.
   */
  public View.OnClickListener frequencyClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      if (v == binding.dailyBtn) {
        selectFrequency((CheckedTextView) v);
      } else if (v == binding.weeklyBtn) {
        selectFrequency((CheckedTextView) v);
      } else if (v == binding.monthlyBtn) {
        selectFrequency((CheckedTextView) v);
      }
    }
  };

  public View.OnClickListener weekdayClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      CheckedTextView checked = (CheckedTextView) v;
      int[] selectedWeekdays = getSelectedWeekdays();
      // Clicking the only checked weekday is swallowed, so once a weekday is selected at least one
      // stays selected.
      if (checked.isChecked() && selectedWeekdays.length == 1) {
        return;
      }
      checked.toggle();
      // Keeps the check-mark image in step with the toggled state; INVISIBLE keeps the image's
      // layout space.
      for(int i = 0; i < weekdayBtns.length; i++) {
        if (v == weekdayBtns[i]) {
          weekdayImgs[i].setVisibility(checked.isChecked() ? View.VISIBLE : View.INVISIBLE);
        }
      }
    }
  };

  public View.OnClickListener dateClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      CheckedTextView checked = (CheckedTextView) v;
      int[] selectedDays = getSelectedDates();
      // Same last-one guard as for weekdays: a click cannot uncheck the sole checked date.
      if (checked.isChecked() && selectedDays.length == 1) {
        return;
      }
      checked.toggle();
    }
  };


  /**
   * Collects checked positions, then orders them Monday to Saturday with Sunday last. With Sunday,
   * Tuesday and Saturday checked, [0, 2, 6] becomes [2, 6, 0].
   */
  public final int[] getSelectedWeekdays() {
    List<Integer> integers = new ArrayList<>();
    for (int i = 0; i < weekdayBtns.length; i++) {
      if (weekdayBtns[i].isChecked()) {
        integers.add(i);
      }
    }
    // Sunday (index 0) is sorted after all other weekdays
    Collections.sort(integers, new Comparator<Integer>() {
      @Override
      public int compare(Integer o1, Integer o2) {
        if (o1 == 0) return 1;
        if (o2 == 0) return -1;
        return o1 - o2;
      }
    });

    int[] indexes = new int[integers.size()];
    for (int i = 0; i < integers.size(); i++) {
      indexes[i] = integers.get(i);
    }
    return indexes;
  }

  /**
   * Null leaves the current selection untouched. Every button and image is cleared first, then
   * each index is clicked, so the click listener sets both check state and image. A repeated index
   * toggles that day off again unless it is the only one checked, so [1, 2, 1] ends with just
   * Tuesday. Indexes outside 0 to 6 throw.
   */
  public final void setSelectedWeekdays(int[] indexes) {
    if (indexes == null) {
      return;
    }
    for (CheckedTextView b : weekdayBtns) {
      b.setChecked(false);
    }
    for (ImageView i : weekdayImgs) {
      i.setVisibility(View.INVISIBLE);
    }
    for (int index : indexes) {
      weekdayBtns[index].performClick();
    }
  }

  /**
   * Fills a 31-slot buffer with 1-based day numbers in ascending order and trims it to the count
   * found. With the 3rd and 15th checked it returns [3, 15].
   */
  public final int[] getSelectedDates() {
    int[] days = new int[31];
    int c = 0;
    for (int i = 0; i < dateBtns.length; i++) {
      if (dateBtns[i].isChecked()) {
        days[c++] = i + 1;
      }
    }
    return Arrays.copyOf(days, c);
  }

  /**
   * Days are 1-based, so values must be 1 to 31. Clearing first means the clicks below set exactly
   * the given days, with the same repeated-value toggling as setSelectedWeekdays.
   */
  public final void setSelectedDates(int[] days) {
    if (days == null) {
      return;
    }
    for (CheckedTextView b : dateBtns) {
      b.setChecked(false);
    }
    for (int day : days) {
      dateBtns[day - 1].performClick();
    }
  }

  public TargetFrequencyDialog(@NonNull Context context) {
    super(context);
    binding = DialogTargetFrequencyBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    // The window spans the full width and takes the smaller of a fixed dp height and the content
    // height from ScreenHelper. It sits at the bottom with the bottom-sheet animation.
    getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
        Math.min(DensityUtils.dp2px(context, 1815.0F), ScreenHelper.getInstance().getContentHeight()));
    getWindow().setGravity(Gravity.BOTTOM);
    getWindow().setWindowAnimations(R.style.BottomSheetDialogAnimation);

    // Must run after setContentView, because initViews finds the date buttons with findViewById on
    // the dialog's content.
    initViews();
  }

  public void setListener(SelectionListener listener) {
    this.listener = listener;
  }

  /**
   * Any code other than 1, 2 or 3 changes nothing; for daily, content is not read.
   */
  public void setFrequency(int frequency, int[] content) {
    if (frequency == 1) {
      selectFrequency(binding.dailyBtn);
    } else if (frequency == 2) {
      selectFrequency(binding.weeklyBtn);
      setSelectedWeekdays(content);
    } else if (frequency == 3) {
      selectFrequency(binding.monthlyBtn);
      setSelectedDates(content);
    }
  }
}
