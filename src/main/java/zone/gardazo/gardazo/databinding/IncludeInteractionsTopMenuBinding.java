/*
 * Holds typed references to the views of the include_interactions_top_menu layout, whose root is a
 * MotionLayout. Callers either use inflate, which inflates the layout and passes its root to bind,
 * or call bind on a view tree they already have. bind looks up the fourteen child views by id in a
 * fixed order and calls the private constructor only when every lookup succeeds, so every public
 * field of a returned instance is non-null. The angry, love, miss and sad groups each have a
 * button, a bubble image and a bubble text, and the layout also has an anchor point and a mask
 * view.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;

public final class IncludeInteractionsTopMenuBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it typed as MotionLayout rather than
   * plain View.
   */
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final View anchorPoint;

  @NonNull
  public final View angryBtn;

  @NonNull
  public final ImageView angryBubbleImg;

  @NonNull
  public final TextView angryBubbleText;

  @NonNull
  public final View loveBtn;

  @NonNull
  public final ImageView loveBubbleImg;

  @NonNull
  public final TextView loveBubbleText;

  @NonNull
  public final View maskView;

  @NonNull
  public final View missBtn;

  @NonNull
  public final ImageView missBubbleImg;

  @NonNull
  public final TextView missBubbleText;

  @NonNull
  public final View sadBtn;

  @NonNull
  public final ImageView sadBubbleImg;

  @NonNull
  public final TextView sadBubbleText;

  /**
   * Private, so bind is the only way to build an instance; the arguments are stored unchecked
   * because bind has already rejected any null.
   */
  private IncludeInteractionsTopMenuBinding(@NonNull MotionLayout rootView,
      @NonNull View anchorPoint, @NonNull View angryBtn, @NonNull ImageView angryBubbleImg,
      @NonNull TextView angryBubbleText, @NonNull View loveBtn, @NonNull ImageView loveBubbleImg,
      @NonNull TextView loveBubbleText, @NonNull View maskView, @NonNull View missBtn,
      @NonNull ImageView missBubbleImg, @NonNull TextView missBubbleText, @NonNull View sadBtn,
      @NonNull ImageView sadBubbleImg, @NonNull TextView sadBubbleText) {
    this.rootView = rootView;
    this.anchorPoint = anchorPoint;
    this.angryBtn = angryBtn;
    this.angryBubbleImg = angryBubbleImg;
    this.angryBubbleText = angryBubbleText;
    this.loveBtn = loveBtn;
    this.loveBubbleImg = loveBubbleImg;
    this.loveBubbleText = loveBubbleText;
    this.maskView = maskView;
    this.missBtn = missBtn;
    this.missBubbleImg = missBubbleImg;
    this.missBubbleText = missBubbleText;
    this.sadBtn = sadBtn;
    this.sadBubbleImg = sadBubbleImg;
    this.sadBubbleText = sadBubbleText;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeInteractionsTopMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes are not turned into layout params and
    // nothing is attached, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeInteractionsTopMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is wanted, because with true LayoutInflater
    // returns the parent rather than the layout root that bind needs; passing parent still lets
    // its layout params be applied.
    View root = inflater.inflate(R.layout.include_interactions_top_menu, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so parent must be non-null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeInteractionsTopMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.anchor_point;
      // The order of these checks decides which id is reported when several are missing: if both
      // angry_btn and sad_btn are absent, only angry_btn is named.
      View anchorPoint = ViewBindings.findChildViewById(rootView, id);
      if (anchorPoint == null) {
        break missingId;
      }

      id = R.id.angry_btn;
      View angryBtn = ViewBindings.findChildViewById(rootView, id);
      if (angryBtn == null) {
        break missingId;
      }

      id = R.id.angry_bubble_img;
      ImageView angryBubbleImg = ViewBindings.findChildViewById(rootView, id);
      if (angryBubbleImg == null) {
        break missingId;
      }

      id = R.id.angry_bubble_text;
      TextView angryBubbleText = ViewBindings.findChildViewById(rootView, id);
      if (angryBubbleText == null) {
        break missingId;
      }

      id = R.id.love_btn;
      View loveBtn = ViewBindings.findChildViewById(rootView, id);
      if (loveBtn == null) {
        break missingId;
      }

      id = R.id.love_bubble_img;
      ImageView loveBubbleImg = ViewBindings.findChildViewById(rootView, id);
      if (loveBubbleImg == null) {
        break missingId;
      }

      id = R.id.love_bubble_text;
      TextView loveBubbleText = ViewBindings.findChildViewById(rootView, id);
      if (loveBubbleText == null) {
        break missingId;
      }

      id = R.id.mask_view;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.miss_btn;
      View missBtn = ViewBindings.findChildViewById(rootView, id);
      if (missBtn == null) {
        break missingId;
      }

      id = R.id.miss_bubble_img;
      ImageView missBubbleImg = ViewBindings.findChildViewById(rootView, id);
      if (missBubbleImg == null) {
        break missingId;
      }

      id = R.id.miss_bubble_text;
      TextView missBubbleText = ViewBindings.findChildViewById(rootView, id);
      if (missBubbleText == null) {
        break missingId;
      }

      id = R.id.sad_btn;
      View sadBtn = ViewBindings.findChildViewById(rootView, id);
      if (sadBtn == null) {
        break missingId;
      }

      id = R.id.sad_bubble_img;
      ImageView sadBubbleImg = ViewBindings.findChildViewById(rootView, id);
      if (sadBubbleImg == null) {
        break missingId;
      }

      id = R.id.sad_bubble_text;
      TextView sadBubbleText = ViewBindings.findChildViewById(rootView, id);
      if (sadBubbleText == null) {
        break missingId;
      }

      // The cast requires the root to be a MotionLayout, so binding another view type throws
      // ClassCastException here even when all fourteen children exist.
      return new IncludeInteractionsTopMenuBinding((MotionLayout) rootView, anchorPoint, angryBtn,
          angryBubbleImg, angryBubbleText, loveBtn, loveBubbleImg, loveBubbleText, maskView,
          missBtn, missBubbleImg, missBubbleText, sadBtn, sadBubbleImg, sadBubbleText);
    }
    // id still holds the value whose lookup returned null. getResourceName formats it as
    // package:type/entry, e.g. "zone.gardazo.gardazo:id/mask_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
