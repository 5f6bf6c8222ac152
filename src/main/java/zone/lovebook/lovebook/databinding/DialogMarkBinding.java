/*
 * Binds the dialog_mark layout, a ConstraintLayout root holding a close button, a message, a
 * content frame and five star images, to typed fields. inflate creates the view tree and hands it
 * to bind. bind checks each id in order and either builds the binding or throws with the first
 * missing id.
 */
package zone.lovebook.lovebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.lovebook.lovebook.R;

public final class DialogMarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final TextView messageText;

  /**
   * The five star images are separate fields, looked up in order star_1_img to star_5_img; nothing
   * here groups them or tracks a selected count.
   */
  @NonNull
  public final ImageView star1Img;

  @NonNull
  public final ImageView star2Img;

  @NonNull
  public final ImageView star3Img;

  @NonNull
  public final ImageView star4Img;

  @NonNull
  public final ImageView star5Img;

  /**
   * Reached only from bind once all eight lookups have returned non-null.
   */
  private DialogMarkBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeBtn,
      @NonNull FrameLayout contentLayout, @NonNull TextView messageText,
      @NonNull ImageView star1Img, @NonNull ImageView star2Img, @NonNull ImageView star3Img,
      @NonNull ImageView star4Img, @NonNull ImageView star5Img) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.contentLayout = contentLayout;
    this.messageText = messageText;
    this.star1Img = star1Img;
    this.star2Img = star2Img;
    this.star3Img = star3Img;
    this.star4Img = star4Img;
    this.star5Img = star5Img;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null or addView throws. The inflater is always
   * told not to attach, so root is the layout's own root and not parent.
   */
  @NonNull
  public static DialogMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMarkBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // If close_btn is present but content_layout is missing, the block exits at the second check
    // with id still naming content_layout, and none of the stars are looked up.
    missingId: {
      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.content_layout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.star_1_img;
      ImageView star1Img = ViewBindings.findChildViewById(rootView, id);
      if (star1Img == null) {
        break missingId;
      }

      id = R.id.star_2_img;
      ImageView star2Img = ViewBindings.findChildViewById(rootView, id);
      if (star2Img == null) {
        break missingId;
      }

      id = R.id.star_3_img;
      ImageView star3Img = ViewBindings.findChildViewById(rootView, id);
      if (star3Img == null) {
        break missingId;
      }

      id = R.id.star_4_img;
      ImageView star4Img = ViewBindings.findChildViewById(rootView, id);
      if (star4Img == null) {
        break missingId;
      }

      id = R.id.star_5_img;
      ImageView star5Img = ViewBindings.findChildViewById(rootView, id);
      if (star5Img == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root fails here with a
      // ClassCastException.
      return new DialogMarkBinding((ConstraintLayout) rootView, closeBtn, contentLayout, messageText,
          star1Img, star2Img, star3Img, star4Img, star5Img);
    }
    // The message carries the resource name for id, so a missing star_4_img is reported under that
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
