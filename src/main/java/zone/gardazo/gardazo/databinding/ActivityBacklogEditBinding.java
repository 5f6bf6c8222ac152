/*
 * Gives typed access to the views of the activity_backlog_edit layout, whose root is a
 * LinearLayout. inflate builds the tree and passes its root to bind. bind looks up thirteen
 * children by ID and throws an exception naming the first one that is absent; only when all are
 * present does the private constructor store them. getRoot returns the root that bind was given.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;

public final class ActivityBacklogEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper view; it is required here like any other child, so
   * removing it from the layout makes bind throw.
   */
  @NonNull
  public final Barrier avatarBarrier;

  @NonNull
  public final ImageView backBtn;

  /**
   * Bound from the layout ID clock_icon_img, so this field name differs from the ID used in the
   * XML.
   */
  @NonNull
  public final ImageView clockIconImg;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final ImageView coupleAvatarImg;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout remindTimeBtn;

  @NonNull
  public final TextView remindTimeText;

  @NonNull
  public final ImageView selfAvatarImg;

  /**
   * Declared as ConstraintLayout, so the view with ID targetTypeBtn must be that class or a
   * subclass, otherwise bind fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout targetTypeBtn;

  @NonNull
  public final TextView targetTypeText;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Private; only bind calls it, after every argument has been checked, so no null check is
   * repeated here.
   */
  private ActivityBacklogEditBinding(@NonNull LinearLayout rootView, @NonNull Barrier avatarBarrier,
      @NonNull ImageView backBtn, @NonNull ImageView clockIconImg, @NonNull TextView confirmBtn,
      @NonNull ImageView coupleAvatarImg, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout remindTimeBtn, @NonNull TextView remindTimeText,
      @NonNull ImageView selfAvatarImg, @NonNull ConstraintLayout targetTypeBtn,
      @NonNull TextView targetTypeText, @NonNull FrameLayout titleLayout,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.avatarBarrier = avatarBarrier;
    this.backBtn = backBtn;
    this.clockIconImg = clockIconImg;
    this.confirmBtn = confirmBtn;
    this.coupleAvatarImg = coupleAvatarImg;
    this.recyclerView = recyclerView;
    this.remindTimeBtn = remindTimeBtn;
    this.remindTimeText = remindTimeText;
    this.selfAvatarImg = selfAvatarImg;
    this.targetTypeBtn = targetTypeBtn;
    this.targetTypeText = targetTypeText;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBacklogEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root comes back detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBacklogEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the LinearLayout root rather than parent.
    // Attaching, if requested, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_backlog_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBacklogEditBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the ID of the first missing one is reported.
    int id;
    missingId: {
      // The checks run in this fixed order, and it decides which ID is named when several are
      // missing; for example, if both backBtn and titleText are absent, the error names backBtn.
      id = R.id.avatarBarrier;
      Barrier avatarBarrier = ViewBindings.findChildViewById(rootView, id);
      if (avatarBarrier == null) {
        break missingId;
      }

      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.clock_icon_img;
      ImageView clockIconImg = ViewBindings.findChildViewById(rootView, id);
      if (clockIconImg == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.coupleAvatarImg;
      ImageView coupleAvatarImg = ViewBindings.findChildViewById(rootView, id);
      if (coupleAvatarImg == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.remindTimeBtn;
      LinearLayout remindTimeBtn = ViewBindings.findChildViewById(rootView, id);
      if (remindTimeBtn == null) {
        break missingId;
      }

      id = R.id.remindTimeText;
      TextView remindTimeText = ViewBindings.findChildViewById(rootView, id);
      if (remindTimeText == null) {
        break missingId;
      }

      id = R.id.selfAvatarImg;
      ImageView selfAvatarImg = ViewBindings.findChildViewById(rootView, id);
      if (selfAvatarImg == null) {
        break missingId;
      }

      id = R.id.targetTypeBtn;
      ConstraintLayout targetTypeBtn = ViewBindings.findChildViewById(rootView, id);
      if (targetTypeBtn == null) {
        break missingId;
      }

      id = R.id.targetTypeText;
      TextView targetTypeText = ViewBindings.findChildViewById(rootView, id);
      if (targetTypeText == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here even though every child was found.
      return new ActivityBacklogEditBinding((LinearLayout) rootView, avatarBarrier, backBtn,
          clockIconImg, confirmBtn, coupleAvatarImg, recyclerView, remindTimeBtn, remindTimeText,
          selfAvatarImg, targetTypeBtn, targetTypeText, titleLayout, titleText);
    }
    // id is the last value assigned before the break, which is the failed lookup. getResourceName
    // turns it into package:type/entry text such as package:id/clock_icon_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
