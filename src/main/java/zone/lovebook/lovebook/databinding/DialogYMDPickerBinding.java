/*
 * Binds the dialog_y_m_d_picker layout: a LinearLayout root with a title and message text, an ok
 * Button, and six WheelView columns from year to second inside a LinearLayout named timepicker.
 * Unlike the birthday dialog binding, it has no cancel text, radio group or FrameLayout wrapper.
 * inflate builds the layout and delegates to bind, which either fills every field or throws,
 * naming the first missing id.
 */
package zone.lovebook.lovebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.lovebook.lovebook.R;
import zone.lovebook.lovebook.widget.wheelview.view.WheelView;

public final class DialogYMDPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each WheelView field is found by an id of the same name. These are distinct views from the
   * same-named fields in other bindings, since each bind searches only under the root it is given.
   */
  @NonNull
  public final WheelView day;

  @NonNull
  public final WheelView hour;

  @NonNull
  public final WheelView min;

  @NonNull
  public final WheelView month;

  @NonNull
  public final TextView msgText;

  /**
   * Declared as Button, so the ok_btn view must be a Button or a subclass, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final Button okBtn;

  @NonNull
  public final WheelView second;

  @NonNull
  public final LinearLayout timepicker;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final WheelView year;

  private DialogYMDPickerBinding(@NonNull LinearLayout rootView, @NonNull WheelView day,
      @NonNull WheelView hour, @NonNull WheelView min, @NonNull WheelView month,
      @NonNull TextView msgText, @NonNull Button okBtn, @NonNull WheelView second,
      @NonNull LinearLayout timepicker, @NonNull TextView titleText, @NonNull WheelView year) {
    this.rootView = rootView;
    this.day = day;
    this.hour = hour;
    this.min = min;
    this.month = month;
    this.msgText = msgText;
    this.okBtn = okBtn;
    this.second = second;
    this.timepicker = timepicker;
    this.titleText = titleText;
    this.year = year;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogYMDPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left unattached and takes no layout params from a container, so
    // the caller supplies both when showing it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogYMDPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the view passed to bind is this layout's own root. Attaching
    // happens below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_y_m_d_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogYMDPickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Ten lookups run in alphabetical order of id, from day to year. The first that returns null
    // breaks out with id still holding its id; for example, if msg_text and title_text are both
    // missing, msg_text is reported.
    missingId: {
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

      // Reached only when all ten views exist. The cast requires a LinearLayout root; any other
      // root throws ClassCastException.
      return new DialogYMDPickerBinding((LinearLayout) rootView, day, hour, min, month, msgText,
          okBtn, second, timepicker, titleText, year);
    }
    // Resolves the failed id to its resource name so the exception message names the missing
    // layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
