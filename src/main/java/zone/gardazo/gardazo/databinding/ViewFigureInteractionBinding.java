/*
 * Binds the view_figure_interaction layout, a ConstraintLayout holding two parallel groups of
 * views: a plain group and a group whose IDs carry the r_ prefix. Each group has an anchor point,
 * a mask view, a MotionLayout menu and five entries (angry, love, miss, posture, sad), and each
 * entry is a button view, an image and a text. inflate turns the layout into views and passes the
 * root to bind. bind finds all 36 children by ID in alphabetical ID order and stores them with the
 * root in public final fields. Any missing ID stops the whole bind with an exception naming the
 * first ID not found, so a partially filled binding never exists.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;

public final class ViewFigureInteractionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * anchorPoint and every btn field are typed as plain View, so only View methods are available on
   * them without a cast. Giving one a narrower type makes bind throw ClassCastException unless the
   * layout element really is that type.
   */
  @NonNull
  public final View anchorPoint;

  @NonNull
  public final View angryBtn;

  @NonNull
  public final ImageView angryImg;

  @NonNull
  public final TextView angryText;

  @NonNull
  public final View loveBtn;

  @NonNull
  public final ImageView loveImg;

  @NonNull
  public final TextView loveText;

  @NonNull
  public final View maskView;

  /**
   * Typed as MotionLayout, so callers can drive its transitions, such as transitionToEnd or
   * setProgress, straight through this field.
   */
  @NonNull
  public final MotionLayout menuLayout;

  @NonNull
  public final View missBtn;

  @NonNull
  public final ImageView missImg;

  @NonNull
  public final TextView missText;

  @NonNull
  public final View postureBtn;

  @NonNull
  public final ImageView postureImg;

  @NonNull
  public final TextView postureText;

  /**
   * First field of the second group. Each r-prefixed field pairs with the plain field of the same
   * name and is filled from the r_ ID, for example rLoveImg from R.id.r_love_img.
   */
  @NonNull
  public final View rAnchorPoint;

  @NonNull
  public final View rAngryBtn;

  @NonNull
  public final ImageView rAngryImg;

  @NonNull
  public final TextView rAngryText;

  @NonNull
  public final View rLoveBtn;

  @NonNull
  public final ImageView rLoveImg;

  @NonNull
  public final TextView rLoveText;

  @NonNull
  public final View rMaskView;

  /**
   * Found under a different ID than menuLayout, so it is a separate MotionLayout whose transitions
   * run independently of the first group's.
   */
  @NonNull
  public final MotionLayout rMenuLayout;

  @NonNull
  public final View rMissBtn;

  @NonNull
  public final ImageView rMissImg;

  @NonNull
  public final TextView rMissText;

  @NonNull
  public final View rPostureBtn;

  @NonNull
  public final ImageView rPostureImg;

  @NonNull
  public final TextView rPostureText;

  @NonNull
  public final View rSadBtn;

  @NonNull
  public final ImageView rSadImg;

  @NonNull
  public final TextView rSadText;

  /**
   * The sad fields come after the r-prefixed ones because fields, parameters and lookups all
   * follow alphabetical ID order, and sad_btn sorts after r_sad_text.
   */
  @NonNull
  public final View sadBtn;

  @NonNull
  public final ImageView sadImg;

  @NonNull
  public final TextView sadText;

  /**
   * Takes 37 arguments in the same order as the fields. Every one is a View or a subclass, so
   * swapping two of the same type still compiles: keep this list, the assignments and the call in
   * bind aligned.
   */
  private ViewFigureInteractionBinding(@NonNull ConstraintLayout rootView,
      @NonNull View anchorPoint, @NonNull View angryBtn, @NonNull ImageView angryImg,
      @NonNull TextView angryText, @NonNull View loveBtn, @NonNull ImageView loveImg,
      @NonNull TextView loveText, @NonNull View maskView, @NonNull MotionLayout menuLayout,
      @NonNull View missBtn, @NonNull ImageView missImg, @NonNull TextView missText,
      @NonNull View postureBtn, @NonNull ImageView postureImg, @NonNull TextView postureText,
      @NonNull View rAnchorPoint, @NonNull View rAngryBtn, @NonNull ImageView rAngryImg,
      @NonNull TextView rAngryText, @NonNull View rLoveBtn, @NonNull ImageView rLoveImg,
      @NonNull TextView rLoveText, @NonNull View rMaskView, @NonNull MotionLayout rMenuLayout,
      @NonNull View rMissBtn, @NonNull ImageView rMissImg, @NonNull TextView rMissText,
      @NonNull View rPostureBtn, @NonNull ImageView rPostureImg, @NonNull TextView rPostureText,
      @NonNull View rSadBtn, @NonNull ImageView rSadImg, @NonNull TextView rSadText,
      @NonNull View sadBtn, @NonNull ImageView sadImg, @NonNull TextView sadText) {
    this.rootView = rootView;
    this.anchorPoint = anchorPoint;
    this.angryBtn = angryBtn;
    this.angryImg = angryImg;
    this.angryText = angryText;
    this.loveBtn = loveBtn;
    this.loveImg = loveImg;
    this.loveText = loveText;
    this.maskView = maskView;
    this.menuLayout = menuLayout;
    this.missBtn = missBtn;
    this.missImg = missImg;
    this.missText = missText;
    this.postureBtn = postureBtn;
    this.postureImg = postureImg;
    this.postureText = postureText;
    this.rAnchorPoint = rAnchorPoint;
    this.rAngryBtn = rAngryBtn;
    this.rAngryImg = rAngryImg;
    this.rAngryText = rAngryText;
    this.rLoveBtn = rLoveBtn;
    this.rLoveImg = rLoveImg;
    this.rLoveText = rLoveText;
    this.rMaskView = rMaskView;
    this.rMenuLayout = rMenuLayout;
    this.rMissBtn = rMissBtn;
    this.rMissImg = rMissImg;
    this.rMissText = rMissText;
    this.rPostureBtn = rPostureBtn;
    this.rPostureImg = rPostureImg;
    this.rPostureText = rPostureText;
    this.rSadBtn = rSadBtn;
    this.rSadImg = rSadImg;
    this.rSadText = rSadText;
    this.sadBtn = sadBtn;
    this.sadImg = sadImg;
    this.sadText = sadText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root typed as ConstraintLayout, so callers need no cast to use it as one.
    return rootView;
  }

  @NonNull
  public static ViewFigureInteractionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is built without a parent's layout params
    // and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFigureInteractionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only, and attaching is always left to addView below.
    // attachToParent true with a null parent therefore throws NullPointerException there.
    View root = inflater.inflate(R.layout.view_figure_interaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is the single place the children are looked up, whether the root came from here or from
    // a view inflated elsewhere.
    return bind(root);
  }

  @NonNull
  public static ViewFigureInteractionBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // The labelled block gives the 36 lookups one exit path. Each failed lookup breaks out with id
    // still set, and only a complete set reaches the return.
    missingId: {
      id = R.id.anchor_point;
      // findChildViewById searches the views under rootView. Its result is cast to the variable's
      // type at this assignment, so an element of another type throws ClassCastException instead
      // of breaking out.
      View anchorPoint = ViewBindings.findChildViewById(rootView, id);
      if (anchorPoint == null) {
        break missingId;
      }

      id = R.id.angry_btn;
      View angryBtn = ViewBindings.findChildViewById(rootView, id);
      if (angryBtn == null) {
        break missingId;
      }

      id = R.id.angry_img;
      ImageView angryImg = ViewBindings.findChildViewById(rootView, id);
      if (angryImg == null) {
        break missingId;
      }

      id = R.id.angry_text;
      TextView angryText = ViewBindings.findChildViewById(rootView, id);
      if (angryText == null) {
        break missingId;
      }

      id = R.id.love_btn;
      View loveBtn = ViewBindings.findChildViewById(rootView, id);
      if (loveBtn == null) {
        break missingId;
      }

      id = R.id.love_img;
      ImageView loveImg = ViewBindings.findChildViewById(rootView, id);
      if (loveImg == null) {
        break missingId;
      }

      id = R.id.love_text;
      TextView loveText = ViewBindings.findChildViewById(rootView, id);
      if (loveText == null) {
        break missingId;
      }

      id = R.id.mask_view;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      // The lookup result is assigned to a MotionLayout. A layout using a plain ConstraintLayout
      // under menu_layout fails here with ClassCastException, not with the missing-view message.
      id = R.id.menu_layout;
      MotionLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.miss_btn;
      View missBtn = ViewBindings.findChildViewById(rootView, id);
      if (missBtn == null) {
        break missingId;
      }

      id = R.id.miss_img;
      ImageView missImg = ViewBindings.findChildViewById(rootView, id);
      if (missImg == null) {
        break missingId;
      }

      id = R.id.miss_text;
      TextView missText = ViewBindings.findChildViewById(rootView, id);
      if (missText == null) {
        break missingId;
      }

      id = R.id.posture_btn;
      View postureBtn = ViewBindings.findChildViewById(rootView, id);
      if (postureBtn == null) {
        break missingId;
      }

      id = R.id.posture_img;
      ImageView postureImg = ViewBindings.findChildViewById(rootView, id);
      if (postureImg == null) {
        break missingId;
      }

      id = R.id.posture_text;
      TextView postureText = ViewBindings.findChildViewById(rootView, id);
      if (postureText == null) {
        break missingId;
      }

      // Start of the r_ lookups. They mirror the first group one for one, each with its own ID, so
      // a view present in only one group is reported as missing under that group's ID.
      id = R.id.r_anchor_point;
      View rAnchorPoint = ViewBindings.findChildViewById(rootView, id);
      if (rAnchorPoint == null) {
        break missingId;
      }

      id = R.id.r_angry_btn;
      View rAngryBtn = ViewBindings.findChildViewById(rootView, id);
      if (rAngryBtn == null) {
        break missingId;
      }

      id = R.id.r_angry_img;
      ImageView rAngryImg = ViewBindings.findChildViewById(rootView, id);
      if (rAngryImg == null) {
        break missingId;
      }

      id = R.id.r_angry_text;
      TextView rAngryText = ViewBindings.findChildViewById(rootView, id);
      if (rAngryText == null) {
        break missingId;
      }

      id = R.id.r_love_btn;
      View rLoveBtn = ViewBindings.findChildViewById(rootView, id);
      if (rLoveBtn == null) {
        break missingId;
      }

      id = R.id.r_love_img;
      ImageView rLoveImg = ViewBindings.findChildViewById(rootView, id);
      if (rLoveImg == null) {
        break missingId;
      }

      id = R.id.r_love_text;
      TextView rLoveText = ViewBindings.findChildViewById(rootView, id);
      if (rLoveText == null) {
        break missingId;
      }

      id = R.id.r_mask_view;
      View rMaskView = ViewBindings.findChildViewById(rootView, id);
      if (rMaskView == null) {
        break missingId;
      }

      id = R.id.r_menu_layout;
      MotionLayout rMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (rMenuLayout == null) {
        break missingId;
      }

      id = R.id.r_miss_btn;
      View rMissBtn = ViewBindings.findChildViewById(rootView, id);
      if (rMissBtn == null) {
        break missingId;
      }

      id = R.id.r_miss_img;
      ImageView rMissImg = ViewBindings.findChildViewById(rootView, id);
      if (rMissImg == null) {
        break missingId;
      }

      id = R.id.r_miss_text;
      TextView rMissText = ViewBindings.findChildViewById(rootView, id);
      if (rMissText == null) {
        break missingId;
      }

      id = R.id.r_posture_btn;
      View rPostureBtn = ViewBindings.findChildViewById(rootView, id);
      if (rPostureBtn == null) {
        break missingId;
      }

      id = R.id.r_posture_img;
      ImageView rPostureImg = ViewBindings.findChildViewById(rootView, id);
      if (rPostureImg == null) {
        break missingId;
      }

      id = R.id.r_posture_text;
      TextView rPostureText = ViewBindings.findChildViewById(rootView, id);
      if (rPostureText == null) {
        break missingId;
      }

      id = R.id.r_sad_btn;
      View rSadBtn = ViewBindings.findChildViewById(rootView, id);
      if (rSadBtn == null) {
        break missingId;
      }

      id = R.id.r_sad_img;
      ImageView rSadImg = ViewBindings.findChildViewById(rootView, id);
      if (rSadImg == null) {
        break missingId;
      }

      id = R.id.r_sad_text;
      TextView rSadText = ViewBindings.findChildViewById(rootView, id);
      if (rSadText == null) {
        break missingId;
      }

      id = R.id.sad_btn;
      View sadBtn = ViewBindings.findChildViewById(rootView, id);
      if (sadBtn == null) {
        break missingId;
      }

      id = R.id.sad_img;
      ImageView sadImg = ViewBindings.findChildViewById(rootView, id);
      if (sadImg == null) {
        break missingId;
      }

      id = R.id.sad_text;
      TextView sadText = ViewBindings.findChildViewById(rootView, id);
      if (sadText == null) {
        break missingId;
      }

      // Reached only when all 36 lookups succeeded. The cast still throws ClassCastException if
      // the view passed to bind is not a ConstraintLayout.
      return new ViewFigureInteractionBinding((ConstraintLayout) rootView, anchorPoint, angryBtn,
          angryImg, angryText, loveBtn, loveImg, loveText, maskView, menuLayout, missBtn, missImg,
          missText, postureBtn, postureImg, postureText, rAnchorPoint, rAngryBtn, rAngryImg,
          rAngryText, rLoveBtn, rLoveImg, rLoveText, rMaskView, rMenuLayout, rMissBtn, rMissImg,
          rMissText, rPostureBtn, rPostureImg, rPostureText, rSadBtn, rSadImg, rSadText, sadBtn,
          sadImg, sadText);
    }
    // Runs only after a break. getResourceName turns the int id into its package:type/entry form.
    // For example, a layout lacking both r_miss_img and sad_text reports only r_miss_img, the
    // earlier of the two in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
