/*
 * Holds typed references to the thirteen child views of the item_love_circle_comment layout, whose
 * root is a ConstraintLayout, so callers skip repeated findViewById calls. Both inflate overloads
 * build the view tree and pass it to bind. bind resolves every child by id in a fixed order and
 * either returns a fully populated instance or throws. The private constructor is reached only
 * from bind, and every field is final, so one binding stays tied to the single tree it was built
 * from.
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
import zone.gardazo.gardazo.widget.EllipsizeTextView;
import zone.lovebook.lovebook.widget.TalroLinSubCommentView;

public final class ItemTalroLinCommentBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot with its ConstraintLayout
   * type so callers can use layout-specific calls without casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Layer, a helper that spans the views it references rather than holding them
   * as children.
   */
  @NonNull
  public final Layer avatarBtn;

  @NonNull
  public final ImageView avatarCrownImg;

  @NonNull
  public final ShapeableImageView avatarImg;

  @NonNull
  public final ImageView commentBtn;

  /**
   * Declared as the app's EllipsizeTextView, so if the layout puts another view type under this
   * id, bind fails with ClassCastException at the lookup instead of at the null check.
   */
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
  public final ImageView mediaImg;

  @NonNull
  public final ImageView moreBtn;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final TalroLinSubCommentView subCommentView;

  /**
   * Only stores its arguments; bind is the sole caller and has already checked that none of them
   * is null.
   */
  private ItemTalroLinCommentBinding(@NonNull ConstraintLayout rootView, @NonNull Layer avatarBtn,
      @NonNull ImageView avatarCrownImg, @NonNull ShapeableImageView avatarImg,
      @NonNull ImageView commentBtn, @NonNull EllipsizeTextView contentText,
      @NonNull TextView dateText, @NonNull LinearLayout likesBtn, @NonNull TextView likesCountText,
      @NonNull ImageView likesImg, @NonNull ImageView mediaImg, @NonNull ImageView moreBtn,
      @NonNull TextView nicknameText, @NonNull TalroLinSubCommentView subCommentView) {
    this.rootView = rootView;
    this.avatarBtn = avatarBtn;
    this.avatarCrownImg = avatarCrownImg;
    this.avatarImg = avatarImg;
    this.commentBtn = commentBtn;
    this.contentText = contentText;
    this.dateText = dateText;
    this.likesBtn = likesBtn;
    this.likesCountText = likesCountText;
    this.likesImg = likesImg;
    this.mediaImg = mediaImg;
    this.moreBtn = moreBtn;
    this.nicknameText = nicknameText;
    this.subCommentView = subCommentView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTalroLinCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout parameters from XML are not resolved against any
    // container; use the three-argument form when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTalroLinCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_love_circle_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a child is missing the exception is thrown while the root is
    // already attached to parent.
    return bind(root);
  }

  @NonNull
  public static ItemTalroLinCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookup order decides which id gets reported: if both avatarImg and nicknameText are absent,
    // avatarImg is named because it is checked third and the block is left at once.
    missingId: {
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
      ImageView commentBtn = ViewBindings.findChildViewById(rootView, id);
      if (commentBtn == null) {
        break missingId;
      }

      id = R.id.contentText;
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

      id = R.id.mediaImg;
      ImageView mediaImg = ViewBindings.findChildViewById(rootView, id);
      if (mediaImg == null) {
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

      id = R.id.subCommentView;
      TalroLinSubCommentView subCommentView = ViewBindings.findChildViewById(rootView, id);
      if (subCommentView == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast assumes the root is a
      // ConstraintLayout and throws ClassCastException for a view of another type passed in
      // directly.
      return new ItemTalroLinCommentBinding((ConstraintLayout) rootView, avatarBtn,
          avatarCrownImg, avatarImg, commentBtn, contentText, dateText, likesBtn, likesCountText,
          likesImg, mediaImg, moreBtn, nicknameText, subCommentView);
    }
    // id still holds the value that failed, and getResourceName turns it into the
    // package:type/entry form, so the message names the view rather than printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
