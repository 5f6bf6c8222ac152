/*
 * Gives typed access to a button, three WheelView fields, a LinearLayout named optionspicker and a
 * title text in the dialog_days_picker layout. bind is the single path to the private constructor.
 * It looks up the six ids in order and throws a NullPointerException naming the first one absent;
 * otherwise it casts the root to LinearLayout and builds the binding. The inflate methods only
 * inflate the layout and pass its root to bind.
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

public final class DialogDaysPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button okBtn;

  /**
   * options1, options2 and options3 are separate WheelView children, each bound to its own id of
   * the same name.
   */
  @NonNull
  public final WheelView options1;

  @NonNull
  public final WheelView options2;

  @NonNull
  public final WheelView options3;

  /**
   * Distinct from rootView: it is found by id among the root's descendants, so it cannot be the
   * root view itself.
   */
  @NonNull
  public final LinearLayout optionspicker;

  @NonNull
  public final TextView pickerTitle;

  private DialogDaysPickerBinding(@NonNull LinearLayout rootView, @NonNull Button okBtn,
      @NonNull WheelView options1, @NonNull WheelView options2, @NonNull WheelView options3,
      @NonNull LinearLayout optionspicker, @NonNull TextView pickerTitle) {
    this.rootView = rootView;
    this.okBtn = okBtn;
    this.options1 = options1;
    this.options2 = options2;
    this.options3 = options3;
    this.optionspicker = optionspicker;
    this.pickerTitle = pickerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDaysPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDaysPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root, not the parent, because attach is false here; a true attachToParent
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_days_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDaysPickerBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    // With options2 and picker_title both absent, the first break is at options2 and the message
    // names it.
    missingId: {
      id = R.id.ok_btn;
      Button okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.options1;
      WheelView options1 = ViewBindings.findChildViewById(rootView, id);
      if (options1 == null) {
        break missingId;
      }

      id = R.id.options2;
      WheelView options2 = ViewBindings.findChildViewById(rootView, id);
      if (options2 == null) {
        break missingId;
      }

      id = R.id.options3;
      WheelView options3 = ViewBindings.findChildViewById(rootView, id);
      if (options3 == null) {
        break missingId;
      }

      id = R.id.optionspicker;
      LinearLayout optionspicker = ViewBindings.findChildViewById(rootView, id);
      if (optionspicker == null) {
        break missingId;
      }

      id = R.id.picker_title;
      TextView pickerTitle = ViewBindings.findChildViewById(rootView, id);
      if (pickerTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; a root other than LinearLayout fails this cast.
      return new DialogDaysPickerBinding((LinearLayout) rootView, okBtn, options1, options2,
          options3, optionspicker, pickerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
