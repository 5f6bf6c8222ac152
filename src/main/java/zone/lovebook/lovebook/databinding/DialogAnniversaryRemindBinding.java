/*
 * Wraps the inflated dialog_anniversary_remind layout and holds typed references to five parallel
 * option rows plus an ok text view. Each row is a ConstraintLayout together with an ImageView and
 * a CheckedTextView: before one day, before three days, before seven days, today and un-remind.
 * inflate creates the view tree and hands its root to bind, which resolves all sixteen child ids
 * and builds the binding only when every one is present. Otherwise it throws, naming the first id
 * it could not find. The class keeps no selection state; any checked or image handling is left to
 * the code that uses the fields.
 */
package zone.lovebook.lovebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.lovebook.lovebook.R;

public final class DialogAnniversaryRemindBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so inflating any other root type through this class fails
   * with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * beforeOneDayBtn, beforeOneDayImg and beforeOneDayText form one of the five row triples. Each
   * member is resolved by its own id, and the binding records no link between the members of a
   * triple.
   */
  @NonNull
  public final ConstraintLayout beforeOneDayBtn;

  @NonNull
  public final ImageView beforeOneDayImg;

  @NonNull
  public final CheckedTextView beforeOneDayText;

  @NonNull
  public final ConstraintLayout beforeSevenDayBtn;

  @NonNull
  public final ImageView beforeSevenDayImg;

  @NonNull
  public final CheckedTextView beforeSevenDayText;

  @NonNull
  public final ConstraintLayout beforeThreeDayBtn;

  @NonNull
  public final ImageView beforeThreeDayImg;

  @NonNull
  public final CheckedTextView beforeThreeDayText;

  /**
   * Typed as TextView, unlike the Button okBtn in the picker dialogs, because a different view
   * type is bound under the same ok_btn id here.
   */
  @NonNull
  public final TextView okBtn;

  @NonNull
  public final ConstraintLayout todayBtn;

  @NonNull
  public final ImageView todayImg;

  @NonNull
  public final CheckedTextView todayText;

  /**
   * unRemindBtn, unRemindImg and unRemindText follow the same three-view pattern as the other
   * rows. Keeping all five rows the same shape lets calling code treat them uniformly.
   */
  @NonNull
  public final ConstraintLayout unRemindBtn;

  @NonNull
  public final ImageView unRemindImg;

  @NonNull
  public final CheckedTextView unRemindText;

  /**
   * Private, so only bind constructs this, after all sixteen lookups have succeeded; the fields
   * are final and never change afterwards.
   */
  private DialogAnniversaryRemindBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout beforeOneDayBtn, @NonNull ImageView beforeOneDayImg,
      @NonNull CheckedTextView beforeOneDayText, @NonNull ConstraintLayout beforeSevenDayBtn,
      @NonNull ImageView beforeSevenDayImg, @NonNull CheckedTextView beforeSevenDayText,
      @NonNull ConstraintLayout beforeThreeDayBtn, @NonNull ImageView beforeThreeDayImg,
      @NonNull CheckedTextView beforeThreeDayText, @NonNull TextView okBtn,
      @NonNull ConstraintLayout todayBtn, @NonNull ImageView todayImg,
      @NonNull CheckedTextView todayText, @NonNull ConstraintLayout unRemindBtn,
      @NonNull ImageView unRemindImg, @NonNull CheckedTextView unRemindText) {
    this.rootView = rootView;
    this.beforeOneDayBtn = beforeOneDayBtn;
    this.beforeOneDayImg = beforeOneDayImg;
    this.beforeOneDayText = beforeOneDayText;
    this.beforeSevenDayBtn = beforeSevenDayBtn;
    this.beforeSevenDayImg = beforeSevenDayImg;
    this.beforeSevenDayText = beforeSevenDayText;
    this.beforeThreeDayBtn = beforeThreeDayBtn;
    this.beforeThreeDayImg = beforeThreeDayImg;
    this.beforeThreeDayText = beforeThreeDayText;
    this.okBtn = okBtn;
    this.todayBtn = todayBtn;
    this.todayImg = todayImg;
    this.todayText = todayText;
    this.unRemindBtn = unRemindBtn;
    this.unRemindImg = unRemindImg;
    this.unRemindText = unRemindText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAnniversaryRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAnniversaryRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent is used only for layout params, and the
    // explicit addView below handles attaching, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.dialog_anniversary_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAnniversaryRemindBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in alphabetical order of the id names (before_one..., before_seven...,
    // before_three..., ok_btn, today..., un_remind...), and id is set before each one. If
    // before_seven_day_img and today_text were both absent, the exception would name
    // before_seven_day_img, because the break happens there and today_text is never searched.
    missingId: {
      id = R.id.before_one_day_btn;
      ConstraintLayout beforeOneDayBtn = ViewBindings.findChildViewById(rootView, id);
      if (beforeOneDayBtn == null) {
        break missingId;
      }

      id = R.id.before_one_day_img;
      ImageView beforeOneDayImg = ViewBindings.findChildViewById(rootView, id);
      if (beforeOneDayImg == null) {
        break missingId;
      }

      id = R.id.before_one_day_text;
      CheckedTextView beforeOneDayText = ViewBindings.findChildViewById(rootView, id);
      if (beforeOneDayText == null) {
        break missingId;
      }

      id = R.id.before_seven_day_btn;
      ConstraintLayout beforeSevenDayBtn = ViewBindings.findChildViewById(rootView, id);
      if (beforeSevenDayBtn == null) {
        break missingId;
      }

      id = R.id.before_seven_day_img;
      ImageView beforeSevenDayImg = ViewBindings.findChildViewById(rootView, id);
      if (beforeSevenDayImg == null) {
        break missingId;
      }

      id = R.id.before_seven_day_text;
      CheckedTextView beforeSevenDayText = ViewBindings.findChildViewById(rootView, id);
      if (beforeSevenDayText == null) {
        break missingId;
      }

      id = R.id.before_three_day_btn;
      ConstraintLayout beforeThreeDayBtn = ViewBindings.findChildViewById(rootView, id);
      if (beforeThreeDayBtn == null) {
        break missingId;
      }

      id = R.id.before_three_day_img;
      ImageView beforeThreeDayImg = ViewBindings.findChildViewById(rootView, id);
      if (beforeThreeDayImg == null) {
        break missingId;
      }

      id = R.id.before_three_day_text;
      CheckedTextView beforeThreeDayText = ViewBindings.findChildViewById(rootView, id);
      if (beforeThreeDayText == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      TextView okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.today_btn;
      ConstraintLayout todayBtn = ViewBindings.findChildViewById(rootView, id);
      if (todayBtn == null) {
        break missingId;
      }

      id = R.id.today_img;
      ImageView todayImg = ViewBindings.findChildViewById(rootView, id);
      if (todayImg == null) {
        break missingId;
      }

      id = R.id.today_text;
      CheckedTextView todayText = ViewBindings.findChildViewById(rootView, id);
      if (todayText == null) {
        break missingId;
      }

      id = R.id.un_remind_btn;
      ConstraintLayout unRemindBtn = ViewBindings.findChildViewById(rootView, id);
      if (unRemindBtn == null) {
        break missingId;
      }

      id = R.id.un_remind_img;
      ImageView unRemindImg = ViewBindings.findChildViewById(rootView, id);
      if (unRemindImg == null) {
        break missingId;
      }

      id = R.id.un_remind_text;
      CheckedTextView unRemindText = ViewBindings.findChildViewById(rootView, id);
      if (unRemindText == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned views, so every field of the new binding is
      // non-null.
      return new DialogAnniversaryRemindBinding((LinearLayout) rootView, beforeOneDayBtn,
          beforeOneDayImg, beforeOneDayText, beforeSevenDayBtn, beforeSevenDayImg,
          beforeSevenDayText, beforeThreeDayBtn, beforeThreeDayImg, beforeThreeDayText, okBtn,
          todayBtn, todayImg, todayText, unRemindBtn, unRemindImg, unRemindText);
    }
    // Only the break paths reach this; the full resource name of the failing id goes into the
    // message so the layout entry can be located.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
