/*
 * Binds the dialog_user_info_sex layout: a LinearLayout root containing cancel and confirm texts
 * and two parallel groups of views, one boy_ and one girl_. Each group has a ConstraintLayout
 * container, a ShapeableImageView, two ImageViews and a TextView. inflate creates the layout and
 * passes its root to bind, and bind may also be called on a root inflated elsewhere. bind checks
 * all twelve child views before calling the private constructor, so a returned binding never has a
 * null field.
 */
package zone.lovebook.lovebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import zone.lovebook.lovebook.R;

public final class DialogUserInfoSexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView boyCheckedImg;

  @NonNull
  public final ImageView boyIconImg;

  /**
   * Declared as a Material Components ShapeableImageView. The view with id boy_img must be that
   * class or a subclass, or bind throws ClassCastException; girlImg follows the same rule.
   */
  @NonNull
  public final ShapeableImageView boyImg;

  /**
   * Containers are bound like any other child. bind does not check that the boy_ views actually
   * sit inside this layout.
   */
  @NonNull
  public final ConstraintLayout boyLayout;

  @NonNull
  public final TextView boyText;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final ImageView girlCheckedImg;

  @NonNull
  public final ImageView girlIconImg;

  @NonNull
  public final ShapeableImageView girlImg;

  @NonNull
  public final ConstraintLayout girlLayout;

  @NonNull
  public final TextView girlText;

  /**
   * Parameter order matches the alphabetical lookup order in bind. Several parameters share the
   * type ImageView or TextView, so swapping two arguments would compile but bind views to the
   * wrong fields.
   */
  private DialogUserInfoSexBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView boyCheckedImg, @NonNull ImageView boyIconImg,
      @NonNull ShapeableImageView boyImg, @NonNull ConstraintLayout boyLayout,
      @NonNull TextView boyText, @NonNull TextView cancelText, @NonNull TextView confirmText,
      @NonNull ImageView girlCheckedImg, @NonNull ImageView girlIconImg,
      @NonNull ShapeableImageView girlImg, @NonNull ConstraintLayout girlLayout,
      @NonNull TextView girlText) {
    this.rootView = rootView;
    this.boyCheckedImg = boyCheckedImg;
    this.boyIconImg = boyIconImg;
    this.boyImg = boyImg;
    this.boyLayout = boyLayout;
    this.boyText = boyText;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.girlCheckedImg = girlCheckedImg;
    this.girlIconImg = girlIconImg;
    this.girlImg = girlImg;
    this.girlLayout = girlLayout;
    this.girlText = girlText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserInfoSexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserInfoSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the result is always the layout's own root. Attaching is
    // done by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_user_info_sex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserInfoSexBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each of the twelve lookups, so after a break it holds the first
    // missing view in this order. For example, a layout missing both girl_text and boy_text
    // reports boy_text, because boy_text is looked up fifth and girl_text last.
    missingId: {
      id = R.id.boy_checked_img;
      ImageView boyCheckedImg = ViewBindings.findChildViewById(rootView, id);
      if (boyCheckedImg == null) {
        break missingId;
      }

      id = R.id.boy_icon_img;
      ImageView boyIconImg = ViewBindings.findChildViewById(rootView, id);
      if (boyIconImg == null) {
        break missingId;
      }

      id = R.id.boy_img;
      ShapeableImageView boyImg = ViewBindings.findChildViewById(rootView, id);
      if (boyImg == null) {
        break missingId;
      }

      id = R.id.boy_layout;
      ConstraintLayout boyLayout = ViewBindings.findChildViewById(rootView, id);
      if (boyLayout == null) {
        break missingId;
      }

      id = R.id.boy_text;
      TextView boyText = ViewBindings.findChildViewById(rootView, id);
      if (boyText == null) {
        break missingId;
      }

      id = R.id.cancel_text;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.confirm_text;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.girl_checked_img;
      ImageView girlCheckedImg = ViewBindings.findChildViewById(rootView, id);
      if (girlCheckedImg == null) {
        break missingId;
      }

      id = R.id.girl_icon_img;
      ImageView girlIconImg = ViewBindings.findChildViewById(rootView, id);
      if (girlIconImg == null) {
        break missingId;
      }

      id = R.id.girl_img;
      ShapeableImageView girlImg = ViewBindings.findChildViewById(rootView, id);
      if (girlImg == null) {
        break missingId;
      }

      id = R.id.girl_layout;
      ConstraintLayout girlLayout = ViewBindings.findChildViewById(rootView, id);
      if (girlLayout == null) {
        break missingId;
      }

      id = R.id.girl_text;
      TextView girlText = ViewBindings.findChildViewById(rootView, id);
      if (girlText == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout means bind only accepts a root of that class; any other
      // root throws ClassCastException.
      return new DialogUserInfoSexBinding((LinearLayout) rootView, boyCheckedImg, boyIconImg,
          boyImg, boyLayout, boyText, cancelText, confirmText, girlCheckedImg, girlIconImg, girlImg,
          girlLayout, girlText);
    }
    // The resource name identifies which layout entry is missing; it is wrapped in a
    // NullPointerException to report a layout that lacks a required view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
