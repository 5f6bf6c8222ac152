/*
 * Gives typed access to the item_diary layout: a ConstraintLayout root holding twelve required
 * views, including an EllipsizeTextView for content and a Layer named userInfoBtn. The inflate
 * overloads build the tree and route the root through bind. bind resolves every child by id in
 * alphabetical id order and throws on the first one missing, so a successful binding never holds a
 * null field. Callers read the views through the final fields and get the top view from getRoot.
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

import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.widget.EllipsizeTextView;

public final class ItemDiaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarImg;

  @NonNull
  public final LinearLayout commentBtn;

  @NonNull
  public final TextView commentCountText;

  /**
   * EllipsizeTextView comes from the project's widget package. The view with id content_text must
   * be of that class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EllipsizeTextView contentText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final FrameLayout diaryLayout;

  /**
   * Required like every other field: bind fails if header_layout is absent from the inflated tree.
   */
  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageView moreImg;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final ImageView privateImg;

  /**
   * A ConstraintLayout Layer helper rather than a container. It is still a View, so it can be
   * found by id and given listeners like the others.
   */
  @NonNull
  public final Layer userInfoBtn;

  /**
   * Takes the root plus the twelve views in the same order bind finds them.
   */
  private ItemDiaryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatarImg,
      @NonNull LinearLayout commentBtn, @NonNull TextView commentCountText,
      @NonNull EllipsizeTextView contentText, @NonNull TextView dateText,
      @NonNull FrameLayout diaryLayout, @NonNull ConstraintLayout headerLayout,
      @NonNull TextView headerText, @NonNull ImageView moreImg, @NonNull TextView nicknameText,
      @NonNull ImageView privateImg, @NonNull Layer userInfoBtn) {
    this.rootView = rootView;
    this.avatarImg = avatarImg;
    this.commentBtn = commentBtn;
    this.commentCountText = commentCountText;
    this.contentText = contentText;
    this.dateText = dateText;
    this.diaryLayout = diaryLayout;
    this.headerLayout = headerLayout;
    this.headerText = headerText;
    this.moreImg = moreImg;
    this.nicknameText = nicknameText;
    this.privateImg = privateImg;
    this.userInfoBtn = userInfoBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation passes false so that inflate returns the item_diary root itself. With true it would
   * return parent, and bind's cast and lookups would run against the wrong view.
   */
  @NonNull
  public static ItemDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent
) {
    View root = inflater.inflate(R.layout.item_diary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiaryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // First of twelve checks. If several ids are missing, only the earliest in this sequence is
      // reported; with avatar_img and more_img both absent, the message names avatar_img.
      id = R.id.avatar_img;
      ImageView avatarImg = ViewBindings.findChildViewById(rootView, id);
      if (avatarImg == null) {
        break missingId;
      }

      id = R.id.comment_btn;
      LinearLayout commentBtn = ViewBindings.findChildViewById(rootView, id);
      if (commentBtn == null) {
        break missingId;
      }

      id = R.id.comment_count_text;
      TextView commentCountText = ViewBindings.findChildViewById(rootView, id);
      if (commentCountText == null) {
        break missingId;
      }

      id = R.id.content_text;
      EllipsizeTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.diary_layout;
      FrameLayout diaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (diaryLayout == null) {
        break missingId;
      }

      id = R.id.header_layout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.more_img;
      ImageView moreImg = ViewBindings.findChildViewById(rootView, id);
      if (moreImg == null) {
        break missingId;
      }

      id = R.id.nickname_text;
      TextView nicknameText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }

      id = R.id.private_img;
      ImageView privateImg = ViewBindings.findChildViewById(rootView, id);
      if (privateImg == null) {
        break missingId;
      }

      // Last check. Passing it means all twelve views exist and the binding can be built.
      id = R.id.user_info_btn;
      Layer userInfoBtn = ViewBindings.findChildViewById(rootView, id);
      if (userInfoBtn == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new ItemDiaryBinding((ConstraintLayout) rootView, avatarImg, commentBtn,
          commentCountText, contentText, dateText, diaryLayout, headerLayout, headerText, moreImg,
          nicknameText, privateImg, userInfoBtn);
    }
    // getResourceName yields the full package:type/entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
