/*
 * Binds the item_love_circle layout, a ConstraintLayout with fifteen required children, to a typed
 * holder with avatar, nickname, date, text content, a resources container and like, comment and
 * more controls. Either inflate overload builds the tree and passes it to bind. bind looks up each
 * child in a fixed order and builds the holder only when all fifteen are present. Two children are
 * ConstraintLayout Layer helpers, held as views found by id like the others, and contentText is an
 * EllipsizeTextView.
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
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.widget.EllipsizeTextView;

public final class ItemTalroLinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Layer helper from ConstraintLayout, looked up and stored like any other view; the same
   * applies to userInfoBtn.
   */
  @NonNull
  public final Layer avatarBtn;

  @NonNull
  public final ImageView avatarCrownImg;

  @NonNull
  public final ShapeableImageView avatarImg;

  @NonNull
  public final LinearLayout commentBtn;

  @NonNull
  public final TextView commentCountText;

  @NonNull
  public final EllipsizeTextView contentText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final LinearLayout likesBtn;

  @NonNull
  public final TextView likesCountText;

  @NonNull
  public final ImageView likesImg;

  @NonNull
  public final ImageView moreBtn;

  @NonNull
  public final TextView nicknameText;

  /**
   * Exposed as a FrameLayout, so callers get its container type without a cast.
   */
  @NonNull
  public final FrameLayout resourcesLayout;

  @NonNull
  public final ImageView topImg;

  @NonNull
  public final Layer userInfoBtn;

  /**
   * Private: only bind constructs instances, and only after all fifteen lookups succeeded. Every
   * field is assigned once here and never changed.
   */
  private ItemTalroLinBinding(@NonNull ConstraintLayout rootView, @NonNull Layer avatarBtn,
      @NonNull ImageView avatarCrownImg, @NonNull ShapeableImageView avatarImg,
      @NonNull LinearLayout commentBtn, @NonNull TextView commentCountText,
      @NonNull EllipsizeTextView contentText, @NonNull TextView dateText,
      @NonNull LinearLayout likesBtn, @NonNull TextView likesCountText, @NonNull ImageView likesImg,
      @NonNull ImageView moreBtn, @NonNull TextView nicknameText,
      @NonNull FrameLayout resourcesLayout, @NonNull ImageView topImg,
      @NonNull Layer userInfoBtn) {
    this.rootView = rootView;
    this.avatarBtn = avatarBtn;
    this.avatarCrownImg = avatarCrownImg;
    this.avatarImg = avatarImg;
    this.commentBtn = commentBtn;
    this.commentCountText = commentCountText;
    this.contentText = contentText;
    this.dateText = dateText;
    this.likesBtn = likesBtn;
    this.likesCountText = likesCountText;
    this.likesImg = likesImg;
    this.moreBtn = moreBtn;
    this.nicknameText = nicknameText;
    this.resourcesLayout = resourcesLayout;
    this.topImg = topImg;
    this.userInfoBtn = userInfoBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTalroLinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTalroLinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout inflated here is item_love_circle, so bind must be given views from that layout.
    // A tree from another layout fails on the first id it lacks.
    View root = inflater.inflate(R.layout.item_love_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTalroLinBinding bind(@NonNull View rootView) {
    // Every required child view must exist; the first missing one is reported by name.
    int id;
    missingId: {
      // Lookups follow alphabetical field order from avatarBtn to userInfoBtn. For a layout
      // lacking both likesImg and topImg, the block breaks at likesImg, the tenth check, and only
      // that id is reported.
      id = R.id.avatarBtn;
      Layer avatarBtn = ViewBindings.findChildViewById(rootView, id);
      if (avatarBtn == null) {
        break missingId;
      }

      id = R.id.avatarCrownImg;
      ImageView avatarCrownImg = ViewBindings.findChildViewById(rootView, id);
      if (avatarCrownImg == null) {
        break missingId;
      }

      id = R.id.avatarImg;
      ShapeableImageView avatarImg = ViewBindings.findChildViewById(rootView, id);
      if (avatarImg == null) {
        break missingId;
      }

      id = R.id.commentBtn;
      LinearLayout commentBtn = ViewBindings.findChildViewById(rootView, id);
      if (commentBtn == null) {
        break missingId;
      }

      id = R.id.commentCountText;
      TextView commentCountText = ViewBindings.findChildViewById(rootView, id);
      if (commentCountText == null) {
        break missingId;
      }

      id = R.id.contentText;
      // The lookup is generic, so assigning to EllipsizeTextView fixes the expected type. A view
      // with this id of another class would fail with ClassCastException rather than the
      // missing-view error.
      EllipsizeTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.likesBtn;
      LinearLayout likesBtn = ViewBindings.findChildViewById(rootView, id);
      if (likesBtn == null) {
        break missingId;
      }

      id = R.id.likesCountText;
      TextView likesCountText = ViewBindings.findChildViewById(rootView, id);
      if (likesCountText == null) {
        break missingId;
      }

      id = R.id.likesImg;
      ImageView likesImg = ViewBindings.findChildViewById(rootView, id);
      if (likesImg == null) {
        break missingId;
      }

      id = R.id.moreBtn;
      ImageView moreBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.nicknameText;
      TextView nicknameText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }

      id = R.id.resourcesLayout;
      FrameLayout resourcesLayout = ViewBindings.findChildViewById(rootView, id);
      if (resourcesLayout == null) {
        break missingId;
      }

      id = R.id.topImg;
      ImageView topImg = ViewBindings.findChildViewById(rootView, id);
      if (topImg == null) {
        break missingId;
      }

      id = R.id.userInfoBtn;
      Layer userInfoBtn = ViewBindings.findChildViewById(rootView, id);
      if (userInfoBtn == null) {
        break missingId;
      }

      // Arguments run in the same order as the constructor's parameters. Several share a type,
      // such as the four ImageViews and four TextViews, so a swap would compile and bind the wrong
      // views.
      return new ItemTalroLinBinding((ConstraintLayout) rootView, avatarBtn, avatarCrownImg,
          avatarImg, commentBtn, commentCountText, contentText, dateText, likesBtn, likesCountText,
          likesImg, moreBtn, nicknameText, resourcesLayout, topImg, userInfoBtn);
    }
    // Reached only through a break; id still holds the last id tried, and getResourceName turns it
    // into a readable full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
