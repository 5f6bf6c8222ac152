/*
 * Wraps the inflated dialog_anniversary_picker layout and exposes typed references to its radio
 * group, two radio buttons, six WheelView columns, title and message texts, ok button and the two
 * containers around the wheels. inflate inflates the layout, optionally attaches it to a parent,
 * and passes the root to bind. bind looks up each required id in turn and either builds the
 * binding with all fourteen views or throws on the first id it cannot find. The class only holds
 * references; it sets no values, listeners or checked state on any view.
 */
package zone.lovebook.lovebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.lovebook.lovebook.R;
import zone.lovebook.lovebook.widget.wheelview.view.WheelView;

public final class DialogAnniversaryPickerBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so this binding only works on a layout whose top
   * element has that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup dateTypeRg;

  /**
   * year, month, day, hour, min and second are six independent WheelView references, each resolved
   * by its own id; nothing here ties their values together.
   */
  @NonNull
  public final WheelView day;

  @NonNull
  public final RadioButton gregorianRb;

  @NonNull
  public final WheelView hour;

  @NonNull
  public final RadioButton lunarRb;

  @NonNull
  public final WheelView min;

  @NonNull
  public final WheelView month;

  @NonNull
  public final TextView msgText;

  @NonNull
  public final Button okBtn;

  @NonNull
  public final WheelView second;

  /**
   * timepicker and timepickerLayout are separate containers found by separate ids; bind checks
   * that both exist but not how they nest.
   */
  @NonNull
  public final LinearLayout timepicker;

  @NonNull
  public final FrameLayout timepickerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final WheelView year;

  /**
   * Private, so instances come only from bind, after every one of the fourteen lookups has
   * returned a view.
   */
  private DialogAnniversaryPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioGroup dateTypeRg, @NonNull WheelView day, @NonNull RadioButton gregorianRb,
      @NonNull WheelView hour, @NonNull RadioButton lunarRb, @NonNull WheelView min,
      @NonNull WheelView month, @NonNull TextView msgText, @NonNull Button okBtn,
      @NonNull WheelView second, @NonNull LinearLayout timepicker,
      @NonNull FrameLayout timepickerLayout, @NonNull TextView titleText,
      @NonNull WheelView year) {
    this.rootView = rootView;
    this.dateTypeRg = dateTypeRg;
    this.day = day;
    this.gregorianRb = gregorianRb;
    this.hour = hour;
    this.lunarRb = lunarRb;
    this.min = min;
    this.month = month;
    this.msgText = msgText;
    this.okBtn = okBtn;
    this.second = second;
    this.timepicker = timepicker;
    this.timepickerLayout = timepickerLayout;
    this.titleText = titleText;
    this.year = year;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAnniversaryPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent; the root is neither attached nor given parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAnniversaryPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so the root can be bound before the optional addView;
    // a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_anniversary_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAnniversaryPickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run in alphabetical order of the id names, and id is assigned before each search, so
    // a break leaves it holding the first missing id in that order. For example, with both hour
    // and year absent, the exception names hour and year is never looked up.
    missingId: {
      id = R.id.date_type_rg;
      RadioGroup dateTypeRg = ViewBindings.findChildViewById(rootView, id);
      if (dateTypeRg == null) {
        break missingId;
      }

      id = R.id.day;
      WheelView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.gregorian_rb;
      RadioButton gregorianRb = ViewBindings.findChildViewById(rootView, id);
      if (gregorianRb == null) {
        break missingId;
      }

      id = R.id.hour;
      WheelView hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.lunar_rb;
      RadioButton lunarRb = ViewBindings.findChildViewById(rootView, id);
      if (lunarRb == null) {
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

      id = R.id.msg_text;
      TextView msgText = ViewBindings.findChildViewById(rootView, id);
      if (msgText == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      Button okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.second;
      WheelView second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      id = R.id.timepicker;
      LinearLayout timepicker = ViewBindings.findChildViewById(rootView, id);
      if (timepicker == null) {
        break missingId;
      }

      id = R.id.timepickerLayout;
      FrameLayout timepickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (timepickerLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.year;
      WheelView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned views, which is what makes every field
      // non-null.
      return new DialogAnniversaryPickerBinding((ConstraintLayout) rootView, dateTypeRg, day,
          gregorianRb, hour, lunarRb, min, month, msgText, okBtn, second, timepicker,
          timepickerLayout, titleText, year);
    }
    // Only the break paths get here; getResourceName turns the numeric id into its full resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
