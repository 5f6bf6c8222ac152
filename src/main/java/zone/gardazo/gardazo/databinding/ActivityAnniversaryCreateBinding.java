/*
 * Inflates or attaches the activity_anniversary_create layout and exposes its root LinearLayout
 * along with thirteen descendant views as final typed fields. The inflate overloads inflate
 * without attaching, optionally add the result to a parent, and pass it to bind. bind resolves
 * each view by ID in declaration order and stops at the first one that is absent, reporting it by
 * resource name. Instances are built only by bind, so every field holds a view that was present
 * when binding ran.
 */
package zone.gardazo.gardazo.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.widget.SimpleEditText;

public final class ActivityAnniversaryCreateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView anniversaryDateText;

  @NonNull
  public final TextView commit;

  @NonNull
  public final RadioGroup dateTypeRg;

  @NonNull
  public final LinearLayout displayTypeBtn;

  @NonNull
  public final TextView displayTypeText;

  /**
   * The two RadioButtons are looked up from rootView by their own IDs, not through dateTypeRg, so
   * the binding holds direct references wherever they sit under the root.
   */
  @NonNull
  public final RadioButton gregorianRb;

  @NonNull
  public final RadioButton lunarRb;

  @NonNull
  public final LinearLayout pickerDateBtn;

  @NonNull
  public final LinearLayout remindBtn;

  @NonNull
  public final TextView reminderText;

  /**
   * Custom text widget from the app's widget package; the layout element must be this type or a
   * subclass, or the lookup's cast fails in bind.
   */
  @NonNull
  public final SimpleEditText titleEd;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Reachable only from bind, after all thirteen views have been found non-null.
   */
  private ActivityAnniversaryCreateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView anniversaryDateText, @NonNull TextView commit,
      @NonNull RadioGroup dateTypeRg, @NonNull LinearLayout displayTypeBtn,
      @NonNull TextView displayTypeText, @NonNull RadioButton gregorianRb,
      @NonNull RadioButton lunarRb, @NonNull LinearLayout pickerDateBtn,
      @NonNull LinearLayout remindBtn, @NonNull TextView reminderText,
      @NonNull SimpleEditText titleEd, @NonNull FrameLayout titleLayout,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.anniversaryDateText = anniversaryDateText;
    this.commit = commit;
    this.dateTypeRg = dateTypeRg;
    this.displayTypeBtn = displayTypeBtn;
    this.displayTypeText = displayTypeText;
    this.gregorianRb = gregorianRb;
    this.lunarRb = lunarRb;
    this.pickerDateBtn = pickerDateBtn;
    this.remindBtn = remindBtn;
    this.reminderText = reminderText;
    this.titleEd = titleEd;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnniversaryCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnniversaryCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value the layout root; parent, when given, only
    // shapes its LayoutParams, and a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_anniversary_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnniversaryCreateBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its ID kept for the error message.
    int id;
    // A break from inside this block skips the constructor and lands on the error path, with id
    // still holding the ID that was searched last.
    missingId: {
      id = R.id.anniversary_date_text;
      TextView anniversaryDateText = ViewBindings.findChildViewById(rootView, id);
      if (anniversaryDateText == null) {
        break missingId;
      }

      id = R.id.commit;
      TextView commit = ViewBindings.findChildViewById(rootView, id);
      if (commit == null) {
        break missingId;
      }

      id = R.id.date_type_rg;
      RadioGroup dateTypeRg = ViewBindings.findChildViewById(rootView, id);
      if (dateTypeRg == null) {
        break missingId;
      }

      id = R.id.display_type_btn;
      LinearLayout displayTypeBtn = ViewBindings.findChildViewById(rootView, id);
      if (displayTypeBtn == null) {
        break missingId;
      }

      id = R.id.display_type_text;
      TextView displayTypeText = ViewBindings.findChildViewById(rootView, id);
      if (displayTypeText == null) {
        break missingId;
      }

      id = R.id.gregorian_rb;
      RadioButton gregorianRb = ViewBindings.findChildViewById(rootView, id);
      if (gregorianRb == null) {
        break missingId;
      }

      id = R.id.lunar_rb;
      RadioButton lunarRb = ViewBindings.findChildViewById(rootView, id);
      if (lunarRb == null) {
        break missingId;
      }

      id = R.id.picker_date_btn;
      LinearLayout pickerDateBtn = ViewBindings.findChildViewById(rootView, id);
      if (pickerDateBtn == null) {
        break missingId;
      }

      id = R.id.remind_btn;
      LinearLayout remindBtn = ViewBindings.findChildViewById(rootView, id);
      if (remindBtn == null) {
        break missingId;
      }

      id = R.id.reminder_text;
      TextView reminderText = ViewBindings.findChildViewById(rootView, id);
      if (reminderText == null) {
        break missingId;
      }

      id = R.id.title_ed;
      SimpleEditText titleEd = ViewBindings.findChildViewById(rootView, id);
      if (titleEd == null) {
        break missingId;
      }

      id = R.id.title_layout;
      FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // This ID is spelled titleText in the layout, unlike the snake_case IDs around it, so the
      // layout entry and R.id.titleText must keep matching.
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when none of the thirteen lookups broke out; casting rootView to LinearLayout
      // throws ClassCastException for any other root type.
      return new ActivityAnniversaryCreateBinding((LinearLayout) rootView, anniversaryDateText,
          commit, dateTypeRg, displayTypeBtn, displayTypeText, gregorianRb, lunarRb, pickerDateBtn,
          remindBtn, reminderText, titleEd, titleLayout, titleText);
    }
    // Converts the failing ID into its package:type/entry resource name so the message names the
    // view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
