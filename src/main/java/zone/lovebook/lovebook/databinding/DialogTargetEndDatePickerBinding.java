/*
 * Binds the dialog_target_end_date_picker layout to typed fields. inflate builds the view tree,
 * bind looks up each required child by id, and the private constructor stores what bind found. The
 * public final fields hold six WheelView wheels, two CheckedTextView toggles, an ok Button, a
 * FrameLayout, a LinearLayout and a plain View, and callers read them directly once the binding
 * exists. No instance is created unless every lookup succeeds; a missing view ends bind with an
 * exception that names its id.
 */
package zone.lovebook.lovebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.lovebook.lovebook.R;
import zone.lovebook.lovebook.widget.wheelview.view.WheelView;

public final class DialogTargetEndDatePickerBinding implements ViewBinding {
  /**
   * The root of the inflated layout, cast to LinearLayout in bind, so getRoot can return it
   * without another lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView day;

  @NonNull
  public final WheelView hour;

  @NonNull
  public final WheelView min;

  @NonNull
  public final WheelView month;

  @NonNull
  public final CheckedTextView notSetEndBtn;

  @NonNull
  public final Button okBtn;

  @NonNull
  public final FrameLayout pickerView;

  @NonNull
  public final WheelView second;

  @NonNull
  public final View selectBgView;

  @NonNull
  public final CheckedTextView setEndBtn;

  @NonNull
  public final LinearLayout timepicker;

  @NonNull
  public final WheelView year;

  /**
   * Private, so instances come only from bind, after bind has checked every argument against null.
   */
  private DialogTargetEndDatePickerBinding(@NonNull LinearLayout rootView, @NonNull WheelView day,
      @NonNull WheelView hour, @NonNull WheelView min, @NonNull WheelView month,
      @NonNull CheckedTextView notSetEndBtn, @NonNull Button okBtn,
      @NonNull FrameLayout pickerView, @NonNull WheelView second, @NonNull View selectBgView,
      @NonNull CheckedTextView setEndBtn, @NonNull LinearLayout timepicker,
      @NonNull WheelView year) {
    this.rootView = rootView;
    this.day = day;
    this.hour = hour;
    this.min = min;
    this.month = month;
    this.notSetEndBtn = notSetEndBtn;
    this.okBtn = okBtn;
    this.pickerView = pickerView;
    this.second = second;
    this.selectBgView = selectBgView;
    this.setEndBtn = setEndBtn;
    this.timepicker = timepicker;
    this.year = year;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is left detached.
   */
  @NonNull
  public static DialogTargetEndDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTargetEndDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent still supplies layout
    // params and addView does the attaching; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_target_end_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each id under rootView in a fixed order and keeps the current id in id. rootView must
   * itself be a LinearLayout, or the cast in the return throws ClassCastException.
   */
  @NonNull
  public static DialogTargetEndDatePickerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run alphabetically by id name, and that order decides which id is reported
      // when several views are missing.
      id = R.id.day;
      WheelView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.hour;
      WheelView hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.min;
      WheelView min = ViewBindings.findChildViewById(rootView, id);
      if (min == null) {
        break missingId;
      }

      id = R.id.month;
      WheelView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.not_set_end_btn;
      CheckedTextView notSetEndBtn = ViewBindings.findChildViewById(rootView, id);
      if (notSetEndBtn == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      Button okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.pickerView;
      FrameLayout pickerView = ViewBindings.findChildViewById(rootView, id);
      if (pickerView == null) {
        break missingId;
      }

      id = R.id.second;
      WheelView second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      id = R.id.select_bgView;
      View selectBgView = ViewBindings.findChildViewById(rootView, id);
      if (selectBgView == null) {
        break missingId;
      }

      id = R.id.set_end_btn;
      CheckedTextView setEndBtn = ViewBindings.findChildViewById(rootView, id);
      if (setEndBtn == null) {
        break missingId;
      }

      id = R.id.timepicker;
      LinearLayout timepicker = ViewBindings.findChildViewById(rootView, id);
      if (timepicker == null) {
        break missingId;
      }

      id = R.id.year;
      WheelView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null views.
      return new DialogTargetEndDatePickerBinding((LinearLayout) rootView, day, hour, min, month,
          notSetEndBtn, okBtn, pickerView, second, selectBgView, setEndBtn, timepicker, year);
    }
    // Turns the numeric id of the first missing view into its full resource name. For example, if
    // hour and year are both missing, the message names hour, because hour is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
