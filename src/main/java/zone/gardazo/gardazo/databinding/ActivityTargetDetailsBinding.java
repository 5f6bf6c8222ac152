/*
 * Gives typed access to the views of the activity_target_details layout, so callers do not look
 * each one up by id. A caller either inflates the layout with one of the two inflate methods or
 * passes an already inflated tree to bind. Both paths end in bind, which finds each of the
 * twenty-five child views by id and only then calls the private constructor. A binding therefore
 * exists only when every lookup succeeded, and each public field stays non-null for its lifetime.
 * The root must be a LinearLayout, and getRoot hands that same view back to the caller.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.widget.NetworkErrorView;

public final class ActivityTargetDetailsBinding implements ViewBinding {
  /**
   * Top of the inflated tree, typed as LinearLayout because bind casts the root to that class. It
   * is private and reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button applyJoinBtn;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final Button completeBtn;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final ConstraintLayout endDateBtn;

  @NonNull
  public final TextView endDateText;

  @NonNull
  public final ConstraintLayout frequencyBtn;

  /**
   * Typed only as View, so bind accepts any view class under this id and callers get just the base
   * View API.
   */
  @NonNull
  public final View frequencyMoreBtn;

  @NonNull
  public final TextView frequencyText;

  @NonNull
  public final TextView frequencyTitleText;

  @NonNull
  public final FrameLayout inviteLayout;

  @NonNull
  public final TextView inviteStateText;

  @NonNull
  public final ImageView joinAvatarImg;

  @NonNull
  public final LinearLayout joinLayout;

  @NonNull
  public final TextView joinText;

  @NonNull
  public final ImageView moreBtn;

  /**
   * A view class from the app's own widget package, found and cast by the same generic lookup as
   * the platform views.
   */
  @NonNull
  public final NetworkErrorView noNetworkLayout;

  @NonNull
  public final ConstraintLayout remindTimeLayout;

  @NonNull
  public final TextView remindTimeText;

  @NonNull
  public final ConstraintLayout startDateBtn;

  @NonNull
  public final TextView startDateText;

  @NonNull
  public final TextView targetRecordBtn;

  @NonNull
  public final TextView targetTitleText;

  @NonNull
  public final FrameLayout titleLayout;

  /**
   * Only bind calls this, after all lookups succeeded, and it stores each reference as given. Many
   * parameters share a type, such as the TextViews endDateText and frequencyText, so a swapped
   * argument in bind's call would still compile but wire the wrong view into a field.
   */
  private ActivityTargetDetailsBinding(@NonNull LinearLayout rootView, @NonNull Button applyJoinBtn,
      @NonNull ImageView backBtn, @NonNull Button completeBtn,
      @NonNull LinearLayout contentLayout, @NonNull LinearLayout deleteLayout,
      @NonNull ConstraintLayout endDateBtn, @NonNull TextView endDateText,
      @NonNull ConstraintLayout frequencyBtn, @NonNull View frequencyMoreBtn,
      @NonNull TextView frequencyText, @NonNull TextView frequencyTitleText,
      @NonNull FrameLayout inviteLayout, @NonNull TextView inviteStateText,
      @NonNull ImageView joinAvatarImg, @NonNull LinearLayout joinLayout,
      @NonNull TextView joinText, @NonNull ImageView moreBtn,
      @NonNull NetworkErrorView noNetworkLayout, @NonNull ConstraintLayout remindTimeLayout,
      @NonNull TextView remindTimeText, @NonNull ConstraintLayout startDateBtn,
      @NonNull TextView startDateText, @NonNull TextView targetRecordBtn,
      @NonNull TextView targetTitleText, @NonNull FrameLayout titleLayout) {
    this.rootView = rootView;
    this.applyJoinBtn = applyJoinBtn;
    this.backBtn = backBtn;
    this.completeBtn = completeBtn;
    this.contentLayout = contentLayout;
    this.deleteLayout = deleteLayout;
    this.endDateBtn = endDateBtn;
    this.endDateText = endDateText;
    this.frequencyBtn = frequencyBtn;
    this.frequencyMoreBtn = frequencyMoreBtn;
    this.frequencyText = frequencyText;
    this.frequencyTitleText = frequencyTitleText;
    this.inviteLayout = inviteLayout;
    this.inviteStateText = inviteStateText;
    this.joinAvatarImg = joinAvatarImg;
    this.joinLayout = joinLayout;
    this.joinText = joinText;
    this.moreBtn = moreBtn;
    this.noNetworkLayout = noNetworkLayout;
    this.remindTimeLayout = remindTimeLayout;
    this.remindTimeText = remindTimeText;
    this.startDateBtn = startDateBtn;
    this.startDateText = startDateText;
    this.targetRecordBtn = targetRecordBtn;
    this.targetTitleText = targetTitleText;
    this.titleLayout = titleLayout;
  }

  /**
   * Returns the same LinearLayout that was passed to bind, so changes made through it affect the
   * live view tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere. The caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityTargetDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTargetDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that suit
    // parent without attaching. Attaching is then done explicitly below, so bind always receives
    // the layout's own root.
    View root = inflater.inflate(R.layout.activity_target_details, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks views in field order and stops at the first one not found, so if both backBtn and
   * moreBtn are absent only backBtn is reported. Each lookup searches the children of rootView,
   * not rootView itself. Each result is assigned to its declared type, so a view of another class
   * under that id throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static ActivityTargetDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before every lookup so that, after any break, it still holds the id whose lookup
      // failed.
      id = R.id.applyJoinBtn;
      Button applyJoinBtn = ViewBindings.findChildViewById(rootView, id);
      if (applyJoinBtn == null) {
        break missingId;
      }

      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.completeBtn;
      Button completeBtn = ViewBindings.findChildViewById(rootView, id);
      if (completeBtn == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.deleteLayout;
      LinearLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.endDateBtn;
      ConstraintLayout endDateBtn = ViewBindings.findChildViewById(rootView, id);
      if (endDateBtn == null) {
        break missingId;
      }

      id = R.id.endDateText;
      TextView endDateText = ViewBindings.findChildViewById(rootView, id);
      if (endDateText == null) {
        break missingId;
      }

      id = R.id.frequencyBtn;
      ConstraintLayout frequencyBtn = ViewBindings.findChildViewById(rootView, id);
      if (frequencyBtn == null) {
        break missingId;
      }

      id = R.id.frequencyMoreBtn;
      View frequencyMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (frequencyMoreBtn == null) {
        break missingId;
      }

      id = R.id.frequencyText;
      TextView frequencyText = ViewBindings.findChildViewById(rootView, id);
      if (frequencyText == null) {
        break missingId;
      }

      id = R.id.frequencyTitleText;
      TextView frequencyTitleText = ViewBindings.findChildViewById(rootView, id);
      if (frequencyTitleText == null) {
        break missingId;
      }

      id = R.id.inviteLayout;
      FrameLayout inviteLayout = ViewBindings.findChildViewById(rootView, id);
      if (inviteLayout == null) {
        break missingId;
      }

      id = R.id.inviteStateText;
      TextView inviteStateText = ViewBindings.findChildViewById(rootView, id);
      if (inviteStateText == null) {
        break missingId;
      }

      id = R.id.joinAvatarImg;
      ImageView joinAvatarImg = ViewBindings.findChildViewById(rootView, id);
      if (joinAvatarImg == null) {
        break missingId;
      }

      id = R.id.joinLayout;
      LinearLayout joinLayout = ViewBindings.findChildViewById(rootView, id);
      if (joinLayout == null) {
        break missingId;
      }

      id = R.id.joinText;
      TextView joinText = ViewBindings.findChildViewById(rootView, id);
      if (joinText == null) {
        break missingId;
      }

      id = R.id.moreBtn;
      ImageView moreBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.noNetworkLayout;
      NetworkErrorView noNetworkLayout = ViewBindings.findChildViewById(rootView, id);
      if (noNetworkLayout == null) {
        break missingId;
      }

      id = R.id.remindTimeLayout;
      ConstraintLayout remindTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (remindTimeLayout == null) {
        break missingId;
      }

      id = R.id.remindTimeText;
      TextView remindTimeText = ViewBindings.findChildViewById(rootView, id);
      if (remindTimeText == null) {
        break missingId;
      }

      id = R.id.startDateBtn;
      ConstraintLayout startDateBtn = ViewBindings.findChildViewById(rootView, id);
      if (startDateBtn == null) {
        break missingId;
      }

      id = R.id.startDateText;
      TextView startDateText = ViewBindings.findChildViewById(rootView, id);
      if (startDateText == null) {
        break missingId;
      }

      id = R.id.targetRecordBtn;
      TextView targetRecordBtn = ViewBindings.findChildViewById(rootView, id);
      if (targetRecordBtn == null) {
        break missingId;
      }

      id = R.id.targetTitleText;
      TextView targetTitleText = ViewBindings.findChildViewById(rootView, id);
      if (targetTitleText == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups found a view. The cast throws ClassCastException
      // if the layout's root is not a LinearLayout.
      return new ActivityTargetDetailsBinding((LinearLayout) rootView, applyJoinBtn, backBtn,
          completeBtn, contentLayout, deleteLayout, endDateBtn, endDateText, frequencyBtn,
          frequencyMoreBtn, frequencyText, frequencyTitleText, inviteLayout, inviteStateText,
          joinAvatarImg, joinLayout, joinText, moreBtn, noNetworkLayout, remindTimeLayout,
          remindTimeText, startDateBtn, startDateText, targetRecordBtn, targetTitleText,
          titleLayout);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, for example
    // ending in id/completeBtn, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here instead of building a binding with null fields is what keeps every @NonNull
    // field non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
