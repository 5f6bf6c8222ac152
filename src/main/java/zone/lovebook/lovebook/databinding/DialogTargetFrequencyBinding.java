/*
 * Binds the dialog_target_frequency layout. It holds three CheckedTextView choices named daily,
 * weekly and monthly, a weekly section with one CheckedTextView and one ImageView per weekday, a
 * monthly section that wraps an included calendar picker, and an ok Button. inflate creates the
 * views, bind resolves every id and passes the results to the private constructor, and callers
 * then read the public final fields. The included calendar layout is handed to its own binding
 * class instead of being stored as a View. bind stops at the first missing id and throws an
 * exception that names it.
 */
package zone.lovebook.lovebook.databinding;

import zone.gardazo.gardazo.databinding.IncludeCalendarPickerBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.lovebook.lovebook.R;

public final class DialogTargetFrequencyBinding implements ViewBinding {
  /**
   * The root of the inflated layout; bind casts it to LinearLayout before storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckedTextView dailyBtn;

  @NonNull
  public final CheckedTextView fridayBtn;

  /**
   * Each weekday has a CheckedTextView field paired with an ImageView field. This class keeps them
   * as separate references and does not link them.
   */
  @NonNull
  public final ImageView fridayCheckedImg;

  @NonNull
  public final CheckedTextView mondayBtn;

  @NonNull
  public final ImageView mondayCheckedImg;

  @NonNull
  public final CheckedTextView monthlyBtn;

  /**
   * Holds the binding object built from the view found under monthly_calendar_layout, not that
   * view itself.
   */
  @NonNull
  public final IncludeCalendarPickerBinding monthlyCalendarLayout;

  @NonNull
  public final LinearLayout monthlyLayout;

  @NonNull
  public final Button okBtn;

  @NonNull
  public final CheckedTextView saturdayBtn;

  @NonNull
  public final ImageView saturdayCheckedImg;

  @NonNull
  public final CheckedTextView sundayBtn;

  @NonNull
  public final ImageView sundayCheckedImg;

  @NonNull
  public final CheckedTextView thursdayBtn;

  @NonNull
  public final ImageView thursdayCheckedImg;

  @NonNull
  public final CheckedTextView tuesdayBtn;

  @NonNull
  public final ImageView tuesdayCheckedImg;

  @NonNull
  public final CheckedTextView wednesdayBtn;

  @NonNull
  public final ImageView wednesdayCheckedImg;

  @NonNull
  public final CheckedTextView weeklyBtn;

  @NonNull
  public final LinearLayout weeklyLayout;

  /**
   * Takes twenty-one values plus the root, in the order bind passes them. bind has already checked
   * each of them against null.
   */
  private DialogTargetFrequencyBinding(@NonNull LinearLayout rootView,
      @NonNull CheckedTextView dailyBtn, @NonNull CheckedTextView fridayBtn,
      @NonNull ImageView fridayCheckedImg, @NonNull CheckedTextView mondayBtn,
      @NonNull ImageView mondayCheckedImg, @NonNull CheckedTextView monthlyBtn,
      @NonNull IncludeCalendarPickerBinding monthlyCalendarLayout,
      @NonNull LinearLayout monthlyLayout, @NonNull Button okBtn,
      @NonNull CheckedTextView saturdayBtn, @NonNull ImageView saturdayCheckedImg,
      @NonNull CheckedTextView sundayBtn, @NonNull ImageView sundayCheckedImg,
      @NonNull CheckedTextView thursdayBtn, @NonNull ImageView thursdayCheckedImg,
      @NonNull CheckedTextView tuesdayBtn, @NonNull ImageView tuesdayCheckedImg,
      @NonNull CheckedTextView wednesdayBtn, @NonNull ImageView wednesdayCheckedImg,
      @NonNull CheckedTextView weeklyBtn, @NonNull LinearLayout weeklyLayout) {
    this.rootView = rootView;
    this.dailyBtn = dailyBtn;
    this.fridayBtn = fridayBtn;
    this.fridayCheckedImg = fridayCheckedImg;
    this.mondayBtn = mondayBtn;
    this.mondayCheckedImg = mondayCheckedImg;
    this.monthlyBtn = monthlyBtn;
    this.monthlyCalendarLayout = monthlyCalendarLayout;
    this.monthlyLayout = monthlyLayout;
    this.okBtn = okBtn;
    this.saturdayBtn = saturdayBtn;
    this.saturdayCheckedImg = saturdayCheckedImg;
    this.sundayBtn = sundayBtn;
    this.sundayCheckedImg = sundayCheckedImg;
    this.thursdayBtn = thursdayBtn;
    this.thursdayCheckedImg = thursdayCheckedImg;
    this.tuesdayBtn = tuesdayBtn;
    this.tuesdayCheckedImg = tuesdayCheckedImg;
    this.wednesdayBtn = wednesdayBtn;
    this.wednesdayCheckedImg = wednesdayCheckedImg;
    this.weeklyBtn = weeklyBtn;
    this.weeklyLayout = weeklyLayout;
  }

  /**
   * Returns the same LinearLayout that bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTargetFrequencyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTargetFrequencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so the parent still supplies layout params;
    // the addView below attaches the root, and parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_target_frequency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each required child under rootView in a fixed order and records the current id, so the
   * failure path can report the first one that is absent. rootView must be a LinearLayout, or the
   * cast at construction throws ClassCastException.
   */
  @NonNull
  public static DialogTargetFrequencyBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run alphabetically by id name, starting with daily_btn and ending with
      // weekly_layout. With several views missing, the one earliest in this order is reported.
      id = R.id.daily_btn;
      CheckedTextView dailyBtn = ViewBindings.findChildViewById(rootView, id);
      if (dailyBtn == null) {
        break missingId;
      }

      id = R.id.friday_btn;
      CheckedTextView fridayBtn = ViewBindings.findChildViewById(rootView, id);
      if (fridayBtn == null) {
        break missingId;
      }

      id = R.id.friday_checked_img;
      ImageView fridayCheckedImg = ViewBindings.findChildViewById(rootView, id);
      if (fridayCheckedImg == null) {
        break missingId;
      }

      id = R.id.monday_btn;
      CheckedTextView mondayBtn = ViewBindings.findChildViewById(rootView, id);
      if (mondayBtn == null) {
        break missingId;
      }

      id = R.id.monday_checked_img;
      ImageView mondayCheckedImg = ViewBindings.findChildViewById(rootView, id);
      if (mondayCheckedImg == null) {
        break missingId;
      }

      id = R.id.monthly_btn;
      CheckedTextView monthlyBtn = ViewBindings.findChildViewById(rootView, id);
      if (monthlyBtn == null) {
        break missingId;
      }

      id = R.id.monthly_calendar_layout;
      // Fetched as a plain View, because only the nested binding needs a concrete type for it.
      View monthlyCalendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (monthlyCalendarLayout == null) {
        break missingId;
      }
      // Binds the included layout at once. Any exception from IncludeCalendarPickerBinding.bind
      // leaves this method before monthly_layout and the later ids are checked.
      IncludeCalendarPickerBinding binding_monthlyCalendarLayout = IncludeCalendarPickerBinding.bind(monthlyCalendarLayout);

      id = R.id.monthly_layout;
      LinearLayout monthlyLayout = ViewBindings.findChildViewById(rootView, id);
      if (monthlyLayout == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      Button okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.saturday_btn;
      CheckedTextView saturdayBtn = ViewBindings.findChildViewById(rootView, id);
      if (saturdayBtn == null) {
        break missingId;
      }

      id = R.id.saturday_checked_img;
      ImageView saturdayCheckedImg = ViewBindings.findChildViewById(rootView, id);
      if (saturdayCheckedImg == null) {
        break missingId;
      }

      id = R.id.sunday_btn;
      CheckedTextView sundayBtn = ViewBindings.findChildViewById(rootView, id);
      if (sundayBtn == null) {
        break missingId;
      }

      id = R.id.sunday_checked_img;
      ImageView sundayCheckedImg = ViewBindings.findChildViewById(rootView, id);
      if (sundayCheckedImg == null) {
        break missingId;
      }

      id = R.id.thursday_btn;
      CheckedTextView thursdayBtn = ViewBindings.findChildViewById(rootView, id);
      if (thursdayBtn == null) {
        break missingId;
      }

      id = R.id.thursday_checked_img;
      ImageView thursdayCheckedImg = ViewBindings.findChildViewById(rootView, id);
      if (thursdayCheckedImg == null) {
        break missingId;
      }

      id = R.id.tuesday_btn;
      CheckedTextView tuesdayBtn = ViewBindings.findChildViewById(rootView, id);
      if (tuesdayBtn == null) {
        break missingId;
      }

      id = R.id.tuesday_checked_img;
      ImageView tuesdayCheckedImg = ViewBindings.findChildViewById(rootView, id);
      if (tuesdayCheckedImg == null) {
        break missingId;
      }

      id = R.id.wednesday_btn;
      CheckedTextView wednesdayBtn = ViewBindings.findChildViewById(rootView, id);
      if (wednesdayBtn == null) {
        break missingId;
      }

      id = R.id.wednesday_checked_img;
      ImageView wednesdayCheckedImg = ViewBindings.findChildViewById(rootView, id);
      if (wednesdayCheckedImg == null) {
        break missingId;
      }

      id = R.id.weekly_btn;
      CheckedTextView weeklyBtn = ViewBindings.findChildViewById(rootView, id);
      if (weeklyBtn == null) {
        break missingId;
      }

      id = R.id.weekly_layout;
      LinearLayout weeklyLayout = ViewBindings.findChildViewById(rootView, id);
      if (weeklyLayout == null) {
        break missingId;
      }

      // Reached only after every lookup and the nested binding succeeded; the nested binding is
      // stored in place of the raw include view.
      return new DialogTargetFrequencyBinding((LinearLayout) rootView, dailyBtn, fridayBtn,
          fridayCheckedImg, mondayBtn, mondayCheckedImg, monthlyBtn, binding_monthlyCalendarLayout,
          monthlyLayout, okBtn, saturdayBtn, saturdayCheckedImg, sundayBtn, sundayCheckedImg,
          thursdayBtn, thursdayCheckedImg, tuesdayBtn, tuesdayCheckedImg, wednesdayBtn,
          wednesdayCheckedImg, weeklyBtn, weeklyLayout);
    }
    // Converts the id of the first missing view into its full resource name, so the message reads
    // as a name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
