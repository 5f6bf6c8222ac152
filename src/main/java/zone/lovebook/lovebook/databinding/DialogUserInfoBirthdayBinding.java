/*
 * Holds typed references to the views of the dialog_user_info_birthday layout: a ConstraintLayout
 * root, title, cancel and confirm texts, a RadioGroup with two RadioButtons, six WheelView columns
 * and the LinearLayout and FrameLayout around them. Callers get an instance from inflate, which
 * builds the layout and hands its root to bind, or by calling bind on a view inflated elsewhere.
 * bind calls the private constructor only after all fourteen views are found, so it either returns
 * a binding whose public fields are all set or throws.
 */
package zone.lovebook.lovebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class DialogUserInfoBirthdayBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; its type is ConstraintLayout because bind casts the
   * incoming root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final RadioGroup dateTypeRg;

  /**
   * The six WheelView fields (year, month, day, hour, min, second) are filled from ids of the same
   * names. Each view must be a WheelView, otherwise the assignment in bind throws
   * ClassCastException.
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
  public final WheelView second;

  @NonNull
  public final LinearLayout timepicker;

  @NonNull
  public final FrameLayout timepickerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final WheelView year;

  /**
   * Only stores references. All lookups and null checks happen in bind, so no argument is ever
   * null here.
   */
  private DialogUserInfoBirthdayBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelText, @NonNull TextView confirmText,
      @NonNull RadioGroup dateTypeRg, @NonNull WheelView day, @NonNull RadioButton gregorianRb,
      @NonNull WheelView hour, @NonNull RadioButton lunarRb, @NonNull WheelView min,
      @NonNull WheelView month, @NonNull WheelView second, @NonNull LinearLayout timepicker,
      @NonNull FrameLayout timepickerLayout, @NonNull TextView titleText, @NonNull WheelView year) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.dateTypeRg = dateTypeRg;
    this.day = day;
    this.gregorianRb = gregorianRb;
    this.hour = hour;
    this.lunarRb = lunarRb;
    this.min = min;
    this.month = month;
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
  public static DialogUserInfoBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated unattached and takes no layout params from a container,
    // so the caller must place getRoot() in a dialog or view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserInfoBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attaching, so the returned view is the layout's own
    // root rather than parent. parent is still passed so the inflater can build layout params that
    // suit it.
    View root = inflater.inflate(R.layout.dialog_user_info_birthday, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserInfoBirthdayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it holding the id that failed. Lookups run
    // in alphabetical order of id, so the error names the first missing view in that order. For
    // example, if both day and year are absent, day is reported because it is checked fourth and
    // year last.
    missingId: {
      id = R.id.cancel_text;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.confirm_text;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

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

      id = R.id.timepicker_layout;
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

      // Reached only after all fourteen lookups succeed. The cast requires rootView to be a
      // ConstraintLayout; any other root throws ClassCastException here rather than the
      // missing-view error.
      return new DialogUserInfoBirthdayBinding((ConstraintLayout) rootView, cancelText,
          confirmText, dateTypeRg, day, gregorianRb, hour, lunarRb, min, month, second, timepicker,
          timepickerLayout, titleText, year);
    }
    // Turns the numeric id into its resource name (package, type and entry) so the message names
    // the layout entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
