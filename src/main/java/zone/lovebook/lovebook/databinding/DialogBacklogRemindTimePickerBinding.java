/*
 * Wraps the inflated dialog_backlog_remind_time_picker layout with typed references to a title and
 * message text, an ok button, three WheelView columns and the LinearLayout that contains them.
 * inflate inflates the layout, optionally adds it to a parent, then delegates to bind. bind
 * resolves the seven child ids in a fixed order and builds the binding only if all of them are
 * found; otherwise it throws with the name of the first missing id.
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

public final class DialogBacklogRemindTimePickerBinding implements ViewBinding {
  /**
   * The root is itself a LinearLayout, distinct from the optionspicker LinearLayout, which is
   * found by id among its children.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView msgText;

  @NonNull
  public final Button okBtn;

  /**
   * options1, options2 and options3 are three WheelView references resolved independently; this
   * class fills no data into them and links none of them to another.
   */
  @NonNull
  public final WheelView options1;

  @NonNull
  public final WheelView options2;

  @NonNull
  public final WheelView options3;

  @NonNull
  public final LinearLayout optionspicker;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so bind is the only creator, and it reaches this only after all seven lookups have
   * succeeded.
   */
  private DialogBacklogRemindTimePickerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView msgText, @NonNull Button okBtn, @NonNull WheelView options1,
      @NonNull WheelView options2, @NonNull WheelView options3,
      @NonNull LinearLayout optionspicker, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.msgText = msgText;
    this.okBtn = okBtn;
    this.options1 = options1;
    this.options2 = options2;
    this.options3 = options3;
    this.optionspicker = optionspicker;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBacklogRemindTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is unattached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBacklogRemindTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; attaching is done below, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_backlog_remind_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBacklogRemindTimePickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is updated before each lookup, so on a break it names the view that was missing. Because
    // options1 is checked before optionspicker, a layout lacking both reports options1.
    missingId: {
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

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if the root has another type, even when
      // every child was found.
      return new DialogBacklogRemindTimePickerBinding((LinearLayout) rootView, msgText, okBtn,
          options1, options2, options3, optionspicker, titleText);
    }
    // Reached only through a break; the numeric id becomes its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
