/*
 * Finds the sixteen child views of one dialog layout and keeps them, with the layout's
 * ConstraintLayout root, in final fields so callers reach each view without their own lookups.
 * Both inflate methods build the view tree from the layout resource and pass it to bind. bind
 * searches for each required id in alphabetical order of resource name and creates an instance
 * only once all sixteen are found. The views form four groups of four, each with two FrameLayouts
 * and two TextViews, and each instance holds references into the one tree it was bound to.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogDiaryVisibleTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The fields come in four groups of four that share a prefix; in each group, bind looks up the
   * two FrameLayouts first and then the content and title TextViews.
   */
  @NonNull
  public final FrameLayout privateDiaryBtn;

  @NonNull
  public final FrameLayout privateDiaryCheckedLayout;

  @NonNull
  public final TextView privateDiaryContentText;

  @NonNull
  public final TextView privateDiaryTitleText;

  @NonNull
  public final FrameLayout publicDiaryBtn;

  @NonNull
  public final FrameLayout publicDiaryCheckedLayout;

  @NonNull
  public final TextView publicDiaryContentText;

  @NonNull
  public final TextView publicDiaryTitleText;

  /**
   * This group and the next are bound to resource ids whose names differ from the field names, so
   * search the layout by the ids used in bind.
   */
  @NonNull
  public final FrameLayout syncAnonymousTalroLinBtn;

  @NonNull
  public final FrameLayout syncAnonymousTalroLinCheckedLayout;

  @NonNull
  public final TextView syncAnonymousTalroLinContentText;

  @NonNull
  public final TextView syncAnonymousTalroLinTitleText;

  @NonNull
  public final FrameLayout syncTalroLinBtn;

  @NonNull
  public final FrameLayout syncTalroLinCheckedLayout;

  @NonNull
  public final TextView syncTalroLinContentText;

  @NonNull
  public final TextView syncTalroLinTitleText;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null;
   * the constructor itself does no checks.
   */
  private DialogDiaryVisibleTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout privateDiaryBtn, @NonNull FrameLayout privateDiaryCheckedLayout,
      @NonNull TextView privateDiaryContentText, @NonNull TextView privateDiaryTitleText,
      @NonNull FrameLayout publicDiaryBtn, @NonNull FrameLayout publicDiaryCheckedLayout,
      @NonNull TextView publicDiaryContentText, @NonNull TextView publicDiaryTitleText,
      @NonNull FrameLayout syncAnonymousTalroLinBtn,
      @NonNull FrameLayout syncAnonymousTalroLinCheckedLayout,
      @NonNull TextView syncAnonymousTalroLinContentText,
      @NonNull TextView syncAnonymousTalroLinTitleText, @NonNull FrameLayout syncTalroLinBtn,
      @NonNull FrameLayout syncTalroLinCheckedLayout,
      @NonNull TextView syncTalroLinContentText, @NonNull TextView syncTalroLinTitleText) {
    this.rootView = rootView;
    this.privateDiaryBtn = privateDiaryBtn;
    this.privateDiaryCheckedLayout = privateDiaryCheckedLayout;
    this.privateDiaryContentText = privateDiaryContentText;
    this.privateDiaryTitleText = privateDiaryTitleText;
    this.publicDiaryBtn = publicDiaryBtn;
    this.publicDiaryCheckedLayout = publicDiaryCheckedLayout;
    this.publicDiaryContentText = publicDiaryContentText;
    this.publicDiaryTitleText = publicDiaryTitleText;
    this.syncAnonymousTalroLinBtn = syncAnonymousTalroLinBtn;
    this.syncAnonymousTalroLinCheckedLayout = syncAnonymousTalroLinCheckedLayout;
    this.syncAnonymousTalroLinContentText = syncAnonymousTalroLinContentText;
    this.syncAnonymousTalroLinTitleText = syncAnonymousTalroLinTitleText;
    this.syncTalroLinBtn = syncTalroLinBtn;
    this.syncTalroLinCheckedLayout = syncTalroLinCheckedLayout;
    this.syncTalroLinContentText = syncTalroLinContentText;
    this.syncTalroLinTitleText = syncTalroLinTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached anywhere;
   * the caller must place getRoot() itself.
   */
  @NonNull
  public static DialogDiaryVisibleTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the method calls parent.addView
   * and a null parent throws NullPointerException there.
   */
  @NonNull
  public static DialogDiaryVisibleTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params of the parent's type from the
    // layout's attributes; attaching is left false here and done by hand below.
    View root = inflater.inflate(zone.gardazo.gardazo.R.layout.dialog_diary_visible_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a layout missing a required id throws only after the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogDiaryVisibleTypeBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // Each break leaves the labelled block with id still set to the lookup that failed; reaching
    // the return inside the block means every lookup succeeded.
    missingId: {
      // id is reassigned before each lookup, so if private_diary_btn is found but
      // private_diary_checked_layout is not, the message names the second one.
      id = zone.gardazo.gardazo.R.id.private_diary_btn;
      // findChildViewById searches the descendants of rootView and returns null when rootView is
      // not a ViewGroup or no descendant has the id, which this check turns into a break.
      FrameLayout privateDiaryBtn = ViewBindings.findChildViewById(rootView, id);
      if (privateDiaryBtn == null) {
        break missingId;
      }

      id = zone.gardazo.gardazo.R.id.private_diary_checked_layout;
      FrameLayout privateDiaryCheckedLayout = ViewBindings.findChildViewById(rootView, id);
      if (privateDiaryCheckedLayout == null) {
        break missingId;
      }

      id = zone.gardazo.gardazo.R.id.private_diary_content_text;
      // The result is cast to TextView on assignment, so a view with this id but another class
      // throws ClassCastException instead of reaching the null check.
      TextView privateDiaryContentText = ViewBindings.findChildViewById(rootView, id);
      if (privateDiaryContentText == null) {
        break missingId;
      }

      id = zone.gardazo.gardazo.R.id.private_diary_title_text;
      TextView privateDiaryTitleText = ViewBindings.findChildViewById(rootView, id);
      if (privateDiaryTitleText == null) {
        break missingId;
      }

      id = zone.gardazo.gardazo.R.id.public_diary_btn;
      FrameLayout publicDiaryBtn = ViewBindings.findChildViewById(rootView, id);
      if (publicDiaryBtn == null) {
        break missingId;
      }

      id = zone.gardazo.gardazo.R.id.public_diary_checked_layout;
      FrameLayout publicDiaryCheckedLayout = ViewBindings.findChildViewById(rootView, id);
      if (publicDiaryCheckedLayout == null) {
        break missingId;
      }

      id = zone.gardazo.gardazo.R.id.public_diary_content_text;
      TextView publicDiaryContentText = ViewBindings.findChildViewById(rootView, id);
      if (publicDiaryContentText == null) {
        break missingId;
      }

      id = zone.gardazo.gardazo.R.id.public_diary_title_text;
      TextView publicDiaryTitleText = ViewBindings.findChildViewById(rootView, id);
      if (publicDiaryTitleText == null) {
        break missingId;
      }

      id = zone.gardazo.gardazo.R.id.sync_anonymous_love_circle_btn;
      FrameLayout syncAnonymousTalroLinBtn = ViewBindings.findChildViewById(rootView, id);
      if (syncAnonymousTalroLinBtn == null) {
        break missingId;
      }

      id = zone.gardazo.gardazo.R.id.sync_anonymous_love_circle_checked_layout;
      FrameLayout syncAnonymousTalroLinCheckedLayout = ViewBindings.findChildViewById(rootView, id);
      if (syncAnonymousTalroLinCheckedLayout == null) {
        break missingId;
      }

      id = zone.gardazo.gardazo.R.id.sync_anonymous_love_circle_content_text;
      TextView syncAnonymousTalroLinContentText = ViewBindings.findChildViewById(rootView, id);
      if (syncAnonymousTalroLinContentText == null) {
        break missingId;
      }

      id = zone.gardazo.gardazo.R.id.sync_anonymous_love_circle_title_text;
      TextView syncAnonymousTalroLinTitleText = ViewBindings.findChildViewById(rootView, id);
      if (syncAnonymousTalroLinTitleText == null) {
        break missingId;
      }

      id = zone.gardazo.gardazo.R.id.sync_love_circle_btn;
      FrameLayout syncTalroLinBtn = ViewBindings.findChildViewById(rootView, id);
      if (syncTalroLinBtn == null) {
        break missingId;
      }

      id = zone.gardazo.gardazo.R.id.sync_love_circle_checked_layout;
      FrameLayout syncTalroLinCheckedLayout = ViewBindings.findChildViewById(rootView, id);
      if (syncTalroLinCheckedLayout == null) {
        break missingId;
      }

      id = zone.gardazo.gardazo.R.id.sync_love_circle_content_text;
      TextView syncTalroLinContentText = ViewBindings.findChildViewById(rootView, id);
      if (syncTalroLinContentText == null) {
        break missingId;
      }

      id = zone.gardazo.gardazo.R.id.sync_love_circle_title_text;
      TextView syncTalroLinTitleText = ViewBindings.findChildViewById(rootView, id);
      if (syncTalroLinTitleText == null) {
        break missingId;
      }

      return new DialogDiaryVisibleTypeBinding((ConstraintLayout) rootView, privateDiaryBtn,
          privateDiaryCheckedLayout, privateDiaryContentText, privateDiaryTitleText,
          publicDiaryBtn, publicDiaryCheckedLayout, publicDiaryContentText, publicDiaryTitleText,
          syncAnonymousTalroLinBtn, syncAnonymousTalroLinCheckedLayout,
          syncAnonymousTalroLinContentText, syncAnonymousTalroLinTitleText, syncTalroLinBtn,
          syncTalroLinCheckedLayout, syncTalroLinContentText, syncTalroLinTitleText);
    }
    // Turns the numeric id into its full resource name, of the form package:id/name, so the
    // message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, never as a null return, so callers
    // cannot get a half-filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
