/*
 * Binds the views of the activity_target_create layout: a LinearLayout root and twenty child views
 * of fixed types, among them image and text views, constraint and frame layouts, a SwitchCompat, a
 * Button and a SimpleEditText, each exposed as a typed final field. Either inflate overload builds
 * the tree from that layout and passes its root to bind. bind looks up the twenty views by ID in a
 * fixed order, throws on the first one that is absent, and only otherwise constructs the binding.
 * Nothing is reassigned after construction, so the fields stay valid for as long as the binding is
 * held.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.widget.SimpleEditText;

public final class ActivityTargetCreateBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the supplied root to LinearLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ConstraintLayout endDateBtn;

  @NonNull
  public final ImageView endDateIntoImg;

  @NonNull
  public final TextView endDateText;

  @NonNull
  public final ConstraintLayout frequencyBtn;

  @NonNull
  public final ImageView frequencyIntoImg;

  @NonNull
  public final TextView frequencyText;

  @NonNull
  public final TextView frequencyTitleText;

  @NonNull
  public final FrameLayout inviteLayout;

  @NonNull
  public final SwitchCompat inviteSwitch;

  @NonNull
  public final ImageView remindTimeIntoImg;

  @NonNull
  public final ConstraintLayout remindTimeLayout;

  @NonNull
  public final TextView remindTimeText;

  @NonNull
  public final Button saveBtn;

  @NonNull
  public final ConstraintLayout startDateBtn;

  @NonNull
  public final ImageView startDateIntoImg;

  @NonNull
  public final TextView startDateText;

  @NonNull
  public final SimpleEditText targetTitleEd;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final TextView titleText;

  private ActivityTargetCreateBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
      @NonNull ConstraintLayout endDateBtn, @NonNull ImageView endDateIntoImg,
      @NonNull TextView endDateText, @NonNull ConstraintLayout frequencyBtn,
      @NonNull ImageView frequencyIntoImg, @NonNull TextView frequencyText,
      @NonNull TextView frequencyTitleText, @NonNull FrameLayout inviteLayout,
      @NonNull SwitchCompat inviteSwitch, @NonNull ImageView remindTimeIntoImg,
      @NonNull ConstraintLayout remindTimeLayout, @NonNull TextView remindTimeText,
      @NonNull Button saveBtn, @NonNull ConstraintLayout startDateBtn,
      @NonNull ImageView startDateIntoImg, @NonNull TextView startDateText,
      @NonNull SimpleEditText targetTitleEd, @NonNull FrameLayout titleLayout,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.endDateBtn = endDateBtn;
    this.endDateIntoImg = endDateIntoImg;
    this.endDateText = endDateText;
    this.frequencyBtn = frequencyBtn;
    this.frequencyIntoImg = frequencyIntoImg;
    this.frequencyText = frequencyText;
    this.frequencyTitleText = frequencyTitleText;
    this.inviteLayout = inviteLayout;
    this.inviteSwitch = inviteSwitch;
    this.remindTimeIntoImg = remindTimeIntoImg;
    this.remindTimeLayout = remindTimeLayout;
    this.remindTimeText = remindTimeText;
    this.saveBtn = saveBtn;
    this.startDateBtn = startDateBtn;
    this.startDateIntoImg = startDateIntoImg;
    this.startDateText = startDateText;
    this.targetTitleEd = targetTitleEd;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTargetCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching; without a parent, the root's layout_
    // attributes from XML have nothing to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTargetCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a given parent only shapes the root's layout
    // parameters. Attaching is done separately below so that bind always receives the inflated
    // root, since an attaching inflate would return the parent instead.
    View root = inflater.inflate(R.layout.activity_target_create, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers asking for attachment
    // must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTargetCreateBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block acting as the single exit for failures: any break jumps past the return to
    // the exception code, and the views declared inside go out of scope with it.
    missingId: {
      // Order matters only for reporting. id is updated before each lookup, so a layout missing
      // both back_btn and save_btn reports back_btn, the first one checked.
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.end_date_btn;
      ConstraintLayout endDateBtn = ViewBindings.findChildViewById(rootView, id);
      if (endDateBtn == null) {
        break missingId;
      }

      id = R.id.end_date_into_img;
      ImageView endDateIntoImg = ViewBindings.findChildViewById(rootView, id);
      if (endDateIntoImg == null) {
        break missingId;
      }

      id = R.id.end_date_text;
      TextView endDateText = ViewBindings.findChildViewById(rootView, id);
      if (endDateText == null) {
        break missingId;
      }

      id = R.id.frequency_btn;
      ConstraintLayout frequencyBtn = ViewBindings.findChildViewById(rootView, id);
      if (frequencyBtn == null) {
        break missingId;
      }

      id = R.id.frequency_into_img;
      ImageView frequencyIntoImg = ViewBindings.findChildViewById(rootView, id);
      if (frequencyIntoImg == null) {
        break missingId;
      }

      id = R.id.frequency_text;
      TextView frequencyText = ViewBindings.findChildViewById(rootView, id);
      if (frequencyText == null) {
        break missingId;
      }

      id = R.id.frequency_title_text;
      TextView frequencyTitleText = ViewBindings.findChildViewById(rootView, id);
      if (frequencyTitleText == null) {
        break missingId;
      }

      id = R.id.invite_layout;
      FrameLayout inviteLayout = ViewBindings.findChildViewById(rootView, id);
      if (inviteLayout == null) {
        break missingId;
      }

      id = R.id.invite_switch;
      // The declared type must match the view in the layout: findChildViewById's generic result is
      // cast on assignment, so a different widget type surfaces as a ClassCastException rather
      // than reaching this null check.
      SwitchCompat inviteSwitch = ViewBindings.findChildViewById(rootView, id);
      if (inviteSwitch == null) {
        break missingId;
      }

      id = R.id.remind_time_into_img;
      ImageView remindTimeIntoImg = ViewBindings.findChildViewById(rootView, id);
      if (remindTimeIntoImg == null) {
        break missingId;
      }

      id = R.id.remind_time_layout;
      ConstraintLayout remindTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (remindTimeLayout == null) {
        break missingId;
      }

      id = R.id.remind_time_text;
      TextView remindTimeText = ViewBindings.findChildViewById(rootView, id);
      if (remindTimeText == null) {
        break missingId;
      }

      id = R.id.save_btn;
      Button saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.start_date_btn;
      ConstraintLayout startDateBtn = ViewBindings.findChildViewById(rootView, id);
      if (startDateBtn == null) {
        break missingId;
      }

      id = R.id.start_date_into_img;
      ImageView startDateIntoImg = ViewBindings.findChildViewById(rootView, id);
      if (startDateIntoImg == null) {
        break missingId;
      }

      id = R.id.start_date_text;
      TextView startDateText = ViewBindings.findChildViewById(rootView, id);
      if (startDateText == null) {
        break missingId;
      }

      id = R.id.target_title_ed;
      SimpleEditText targetTitleEd = ViewBindings.findChildViewById(rootView, id);
      if (targetTitleEd == null) {
        break missingId;
      }

      id = R.id.title_layout;
      FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only if none of the twenty lookups broke out. Arguments follow the constructor's
      // parameter order, which is alphabetical by field name. Swapping two same-typed neighbours
      // such as frequencyText and frequencyTitleText would still compile but bind the wrong views.
      return new ActivityTargetCreateBinding((LinearLayout) rootView, backBtn, endDateBtn,
          endDateIntoImg, endDateText, frequencyBtn, frequencyIntoImg, frequencyText,
          frequencyTitleText, inviteLayout, inviteSwitch, remindTimeIntoImg, remindTimeLayout,
          remindTimeText, saveBtn, startDateBtn, startDateIntoImg, startDateText, targetTitleEd,
          titleLayout, titleText);
    }
    // getResourceName yields the full package:type/entry name for the ID left in id, and the
    // NullPointerException carries that name so the missing view can be identified from the log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
