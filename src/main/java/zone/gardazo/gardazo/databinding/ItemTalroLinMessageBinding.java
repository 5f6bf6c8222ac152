/*
 * Exposes eighteen child views of the ConstraintLayout root in the item_love_circle_message
 * layout. These are two Layer helpers, image and text views, a nested ConstraintLayout, a
 * LinearLayout and a CornersFrameLayout. Either inflate overload inflates that layout and calls
 * bind. bind resolves every id in alphabetical order of the id names, stops at the first one it
 * cannot find and throws a NullPointerException with that id's resource name. Only when all
 * eighteen resolve does it call the private constructor, so a caller gets either every field set
 * or no binding at all.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.widget.CornersFrameLayout;

public final class ItemTalroLinMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Layer is a ConstraintLayout helper view. The view under avatar_btn, and likewise under
   * user_info_btn, must be a Layer or the cast in bind fails.
   */
  @NonNull
  public final Layer avatarBtn;

  @NonNull
  public final ImageView avatarCrownImg;

  /**
   * Requires a ShapeableImageView under avatar_img; a plain ImageView there fails the cast on
   * assignment in bind.
   */
  @NonNull
  public final ShapeableImageView avatarImg;

  @NonNull
  public final ImageView commentImg;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ImageView intoImg;

  /**
   * A nested ConstraintLayout found by id beneath the root, separate from rootView itself.
   */
  @NonNull
  public final ConstraintLayout itemContentLayout;

  @NonNull
  public final TextView itemContentText;

  @NonNull
  public final ImageView itemImg;

  /**
   * Typed as the app's CornersFrameLayout, so the view under item_layout must be exactly that
   * class or a subclass.
   */
  @NonNull
  public final CornersFrameLayout itemLayout;

  @NonNull
  public final TextView itemNicknameText;

  /**
   * A LinearLayout is required under item_title_layout; any other ViewGroup fails the cast in
   * bind.
   */
  @NonNull
  public final LinearLayout itemTitleLayout;

  @NonNull
  public final TextView itemTypeText;

  @NonNull
  public final ImageView likesImg;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final Layer userInfoBtn;

  @NonNull
  public final ImageView videoPlayImg;

  /**
   * Parameters follow bind's lookup order after the root. Only bind calls this, once all eighteen
   * views are confirmed non-null.
   */
  private ItemTalroLinMessageBinding(@NonNull ConstraintLayout rootView, @NonNull Layer avatarBtn,
      @NonNull ImageView avatarCrownImg, @NonNull ShapeableImageView avatarImg,
      @NonNull ImageView commentImg, @NonNull TextView contentText, @NonNull TextView dateText,
      @NonNull ImageView intoImg, @NonNull ConstraintLayout itemContentLayout,
      @NonNull TextView itemContentText, @NonNull ImageView itemImg, @NonNull CornersFrameLayout itemLayout,
      @NonNull TextView itemNicknameText, @NonNull LinearLayout itemTitleLayout,
      @NonNull TextView itemTypeText, @NonNull ImageView likesImg, @NonNull TextView nicknameText,
      @NonNull Layer userInfoBtn, @NonNull ImageView videoPlayImg) {
    this.rootView = rootView;
    this.avatarBtn = avatarBtn;
    this.avatarCrownImg = avatarCrownImg;
    this.avatarImg = avatarImg;
    this.commentImg = commentImg;
    this.contentText = contentText;
    this.dateText = dateText;
    this.intoImg = intoImg;
    this.itemContentLayout = itemContentLayout;
    this.itemContentText = itemContentText;
    this.itemImg = itemImg;
    this.itemLayout = itemLayout;
    this.itemNicknameText = itemNicknameText;
    this.itemTitleLayout = itemTitleLayout;
    this.itemTypeText = itemTypeText;
    this.likesImg = likesImg;
    this.nicknameText = nicknameText;
    this.userInfoBtn = userInfoBtn;
    this.videoPlayImg = videoPlayImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTalroLinMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTalroLinMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource inflated here is item_love_circle_message, so edits to these views
    // belong in that layout file. When attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.item_love_circle_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTalroLinMessageBinding bind(@NonNull View rootView) {
    // id keeps the first missing view's id for the error below.
    int id;
    // Each step overwrites id before its lookup, so a break leaves the id of the view that failed.
    // If comment_img and likes_img are both missing, the fourth lookup breaks first, and only
    // comment_img is reported.
    missingId: {
      id = R.id.avatar_btn;
      // findChildViewById is generic, and the assignment casts its result. A view of the wrong
      // class under an id throws ClassCastException rather than the missing-view
      // NullPointerException.
      Layer avatarBtn = ViewBindings.findChildViewById(rootView, id);
      if (avatarBtn == null) {
        break missingId;
      }

      id = R.id.avatar_crown_img;
      ImageView avatarCrownImg = ViewBindings.findChildViewById(rootView, id);
      if (avatarCrownImg == null) {
        break missingId;
      }

      id = R.id.avatar_img;
      ShapeableImageView avatarImg = ViewBindings.findChildViewById(rootView, id);
      if (avatarImg == null) {
        break missingId;
      }

      id = R.id.comment_img;
      ImageView commentImg = ViewBindings.findChildViewById(rootView, id);
      if (commentImg == null) {
        break missingId;
      }

      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.into_img;
      ImageView intoImg = ViewBindings.findChildViewById(rootView, id);
      if (intoImg == null) {
        break missingId;
      }

      id = R.id.item_content_layout;
      ConstraintLayout itemContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemContentLayout == null) {
        break missingId;
      }

      id = R.id.item_content_text;
      TextView itemContentText = ViewBindings.findChildViewById(rootView, id);
      if (itemContentText == null) {
        break missingId;
      }

      id = R.id.item_img;
      ImageView itemImg = ViewBindings.findChildViewById(rootView, id);
      if (itemImg == null) {
        break missingId;
      }

      id = R.id.item_layout;
      CornersFrameLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.item_nickname_text;
      TextView itemNicknameText = ViewBindings.findChildViewById(rootView, id);
      if (itemNicknameText == null) {
        break missingId;
      }

      id = R.id.item_title_layout;
      LinearLayout itemTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleLayout == null) {
        break missingId;
      }

      id = R.id.item_type_text;
      TextView itemTypeText = ViewBindings.findChildViewById(rootView, id);
      if (itemTypeText == null) {
        break missingId;
      }

      id = R.id.likes_img;
      ImageView likesImg = ViewBindings.findChildViewById(rootView, id);
      if (likesImg == null) {
        break missingId;
      }

      id = R.id.nickname_text;
      TextView nicknameText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }

      id = R.id.user_info_btn;
      Layer userInfoBtn = ViewBindings.findChildViewById(rootView, id);
      if (userInfoBtn == null) {
        break missingId;
      }

      id = R.id.video_play_img;
      ImageView videoPlayImg = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayImg == null) {
        break missingId;
      }

      // Several parameters share a type (ImageView, TextView, Layer). Swapping two arguments here
      // would still compile but would bind the wrong views, so the order must match the
      // constructor.
      return new ItemTalroLinMessageBinding((ConstraintLayout) rootView, avatarBtn, avatarCrownImg,
          avatarImg, commentImg, contentText, dateText, intoImg, itemContentLayout, itemContentText,
          itemImg, itemLayout, itemNicknameText, itemTitleLayout, itemTypeText, likesImg,
          nicknameText, userInfoBtn, videoPlayImg);
    }
    // getResourceName gives the package:type/entry name, for example a string ending in
    // id/comment_img, instead of the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
