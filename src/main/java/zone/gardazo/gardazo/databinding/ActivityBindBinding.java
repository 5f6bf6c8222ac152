/*
 * Gives typed, final references to the views of the activity_bind layout: a title bar, an avatar
 * image, an edit field and a group of text views. The two inflate methods build the view tree from
 * that layout and pass its root to bind. bind finds every required child by id and only then calls
 * the private constructor, so an existing binding never holds a missing view. Callers display
 * getRoot() and reach its parts through the public fields. The binding keeps no other state and
 * does no lookups after bind returns.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.widget.ClearEditText;
import zone.gardazo.gardazo.widget.StatusBarPaddingLayout;

public final class ActivityBindBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; typed ConstraintLayout because bind casts the root it is
   * given to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bindText;

  @NonNull
  public final TextView cpidCopyText;

  @NonNull
  public final ClearEditText cpidEt;

  @NonNull
  public final ConstraintLayout cpidLayout;

  @NonNull
  public final TextView cpidText;

  @NonNull
  public final TextView cpidText1;

  @NonNull
  public final TextView cpidText2;

  @NonNull
  public final TextView cpidText3;

  @NonNull
  public final TextView cpidText4;

  @NonNull
  public final TextView cpidText5;

  @NonNull
  public final TextView cpidText6;

  @NonNull
  public final ShapeableImageView selfAvatarImg;

  @NonNull
  public final StatusBarPaddingLayout titleBar;

  /**
   * Private, so the only way to get an instance is bind, which has already found every argument.
   */
  private ActivityBindBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bindText,
      @NonNull TextView cpidCopyText, @NonNull ClearEditText cpidEt,
      @NonNull ConstraintLayout cpidLayout, @NonNull TextView cpidText,
      @NonNull TextView cpidText1, @NonNull TextView cpidText2, @NonNull TextView cpidText3,
      @NonNull TextView cpidText4, @NonNull TextView cpidText5, @NonNull TextView cpidText6,
      @NonNull ShapeableImageView selfAvatarImg, @NonNull StatusBarPaddingLayout titleBar) {
    this.rootView = rootView;
    this.bindText = bindText;
    this.cpidCopyText = cpidCopyText;
    this.cpidEt = cpidEt;
    this.cpidLayout = cpidLayout;
    this.cpidText = cpidText;
    this.cpidText1 = cpidText1;
    this.cpidText2 = cpidText2;
    this.cpidText3 = cpidText3;
    this.cpidText4 = cpidText4;
    this.cpidText5 = cpidText5;
    this.cpidText6 = cpidText6;
    this.selfAvatarImg = selfAvatarImg;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching, so the root's own layout
   * attributes have no parent to resolve against until it is added somewhere.
   */
  @NonNull
  public static ActivityBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only with attachToParent false; with true, the call reaches
   * parent.addView and throws NullPointerException.
   */
  @NonNull
  public static ActivityBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because inflate would otherwise return the parent instead
    // of the layout's root, and bind must receive that root; a given parent still lends its layout
    // params.
    View root = inflater.inflate(R.layout.activity_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it still names the missing view.
    int id;
    missingId: {
      id = R.id.bind_text;
      // findChildViewById searches only the root's descendants and returns null when none has this
      // id; a view found with a different class fails with ClassCastException at this assignment.
      TextView bindText = ViewBindings.findChildViewById(rootView, id);
      if (bindText == null) {
        break missingId;
      }

      id = R.id.cpid_copy_text;
      TextView cpidCopyText = ViewBindings.findChildViewById(rootView, id);
      if (cpidCopyText == null) {
        break missingId;
      }

      id = R.id.cpid_et;
      ClearEditText cpidEt = ViewBindings.findChildViewById(rootView, id);
      if (cpidEt == null) {
        break missingId;
      }

      id = R.id.cpid_layout;
      ConstraintLayout cpidLayout = ViewBindings.findChildViewById(rootView, id);
      if (cpidLayout == null) {
        break missingId;
      }

      id = R.id.cpid_text;
      TextView cpidText = ViewBindings.findChildViewById(rootView, id);
      if (cpidText == null) {
        break missingId;
      }

      id = R.id.cpid_text1;
      TextView cpidText1 = ViewBindings.findChildViewById(rootView, id);
      if (cpidText1 == null) {
        break missingId;
      }

      id = R.id.cpid_text2;
      TextView cpidText2 = ViewBindings.findChildViewById(rootView, id);
      if (cpidText2 == null) {
        break missingId;
      }

      id = R.id.cpid_text3;
      TextView cpidText3 = ViewBindings.findChildViewById(rootView, id);
      if (cpidText3 == null) {
        break missingId;
      }

      id = R.id.cpid_text4;
      TextView cpidText4 = ViewBindings.findChildViewById(rootView, id);
      if (cpidText4 == null) {
        break missingId;
      }

      id = R.id.cpid_text5;
      TextView cpidText5 = ViewBindings.findChildViewById(rootView, id);
      if (cpidText5 == null) {
        break missingId;
      }

      id = R.id.cpid_text6;
      TextView cpidText6 = ViewBindings.findChildViewById(rootView, id);
      if (cpidText6 == null) {
        break missingId;
      }

      id = R.id.self_avatar_img;
      ShapeableImageView selfAvatarImg = ViewBindings.findChildViewById(rootView, id);
      if (selfAvatarImg == null) {
        break missingId;
      }

      id = R.id.title_bar;
      StatusBarPaddingLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // All thirteen children were found; the cast still throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new ActivityBindBinding((ConstraintLayout) rootView, bindText, cpidCopyText, cpidEt,
          cpidLayout, cpidText, cpidText1, cpidText2, cpidText3, cpidText4, cpidText5, cpidText6,
          selfAvatarImg, titleBar);
    }
    // Example: if bind_text and cpid_copy_text exist but cpid_et does not, id still equals
    // R.id.cpid_et here and the message ends in its package:id/cpid_et name; cpid_layout and the
    // later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
