/*
 * Binds the include_interactions_bottom_menu layout, rooted in a MotionLayout, to 14 typed view
 * references. bind checks the 14 ids in a fixed order and throws a NullPointerException naming the
 * first that is missing; otherwise it builds the binding. Both inflate overloads end in bind, so
 * no instance exists with a null field.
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

public final class IncludeInteractionsBottomMenuBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  /**
   * anchorPoint, maskView and the four btn fields are typed only as View. Their lookups accept a
   * view of any class, and callers get only View methods without a cast.
   */
  @NonNull
  public final View anchorPoint;

  @NonNull
  public final View angryBtn;

  @NonNull
  public final ImageView angryBubbleImg;

  @NonNull
  public final TextView angryBubbleText;

  @NonNull
  public final TextView bottomSadBubbleText;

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

  /**
   * Fourteen positional parameters, six of them plain View, so swapping two View or two TextView
   * arguments compiles. Any added view needs matching positions here, in the assignments and in
   * the call at the end of bind.
   */
  private IncludeInteractionsBottomMenuBinding(@NonNull MotionLayout rootView,
      @NonNull View anchorPoint, @NonNull View angryBtn, @NonNull ImageView angryBubbleImg,
      @NonNull TextView angryBubbleText, @NonNull TextView bottomSadBubbleText,
      @NonNull View loveBtn, @NonNull ImageView loveBubbleImg, @NonNull TextView loveBubbleText,
      @NonNull View maskView, @NonNull View missBtn, @NonNull ImageView missBubbleImg,
      @NonNull TextView missBubbleText, @NonNull View sadBtn, @NonNull ImageView sadBubbleImg) {
    this.rootView = rootView;
    this.anchorPoint = anchorPoint;
    this.angryBtn = angryBtn;
    this.angryBubbleImg = angryBubbleImg;
    this.angryBubbleText = angryBubbleText;
    this.bottomSadBubbleText = bottomSadBubbleText;
    this.loveBtn = loveBtn;
    this.loveBubbleImg = loveBubbleImg;
    this.loveBubbleText = loveBubbleText;
    this.maskView = maskView;
    this.missBtn = missBtn;
    this.missBubbleImg = missBubbleImg;
    this.missBubbleText = missBubbleText;
    this.sadBtn = sadBtn;
    this.sadBubbleImg = sadBubbleImg;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    // Returns the root typed as MotionLayout, so callers reach its motion methods without casting.
    return rootView;
  }

  @NonNull
  public static IncludeInteractionsBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the tree detached, without layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeInteractionsBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters to the inflater. Attaching is done by addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.include_interactions_bottom_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeInteractionsBottomMenuBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    // A break from any check below skips to the error path after the block; the return inside runs
    // only when all 14 lookups succeeded.
    missingId: {
      id = R.id.anchorPoint;
      View anchorPoint = ViewBindings.findChildViewById(rootView, id);
      if (anchorPoint == null) {
        break missingId;
      }

      // Checks run in the constructor's parameter order. If angry_btn and maskView are both
      // missing, angry_btn is checked second and maskView ninth, so the error names angry_btn.
      id = R.id.angry_btn;
      View angryBtn = ViewBindings.findChildViewById(rootView, id);
      if (angryBtn == null) {
        break missingId;
      }

      id = R.id.angry_bubble_img;
      // The ImageView and TextView lookups can throw ClassCastException at the assignment when a
      // view with the id has a different class.
      ImageView angryBubbleImg = ViewBindings.findChildViewById(rootView, id);
      if (angryBubbleImg == null) {
        break missingId;
      }

      id = R.id.angry_bubble_text;
      TextView angryBubbleText = ViewBindings.findChildViewById(rootView, id);
      if (angryBubbleText == null) {
        break missingId;
      }

      id = R.id.bottom_sad_bubble_text;
      TextView bottomSadBubbleText = ViewBindings.findChildViewById(rootView, id);
      if (bottomSadBubbleText == null) {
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

      id = R.id.maskView;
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

      // The root must be a MotionLayout or this cast throws ClassCastException.
      return new IncludeInteractionsBottomMenuBinding((MotionLayout) rootView, anchorPoint,
          angryBtn, angryBubbleImg, angryBubbleText, bottomSadBubbleText, loveBtn, loveBubbleImg,
          loveBubbleText, maskView, missBtn, missBubbleImg, missBubbleText, sadBtn, sadBubbleImg);
    }
    // The name comes from the id of the failed lookup, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
