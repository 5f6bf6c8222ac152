/*
 * Binds the item_diary_unread_comment layout to typed fields, so callers reach its twelve child
 * views without repeated lookups. Both inflate overloads create the view tree and pass it to bind.
 * bind can also be called directly on a tree that was inflated elsewhere. It resolves every child
 * ID beneath the root and builds the instance through the private constructor. The binding holds
 * view references and no other state, so one instance matches one inflated row for as long as that
 * row's views live.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;

public final class ItemDiaryUnreadCommentBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to LinearLayout, so a root of any
   * other type fails with ClassCastException before this field is set.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionNickText;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final ImageView avatarImg;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final LinearLayout detailLayout;

  @NonNull
  public final TextView diarySummaryText;

  @NonNull
  public final ImageView intoImg;

  @NonNull
  public final TextView nikeNameText;

  @NonNull
  public final ImageView photoImg;

  @NonNull
  public final ImageView playImg;

  @NonNull
  public final TextView replyText;

  @NonNull
  public final TextView timeText;

  /**
   * Private, so instances come only from bind, where each argument has already been checked for
   * null.
   */
  private ItemDiaryUnreadCommentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionNickText, @NonNull TextView actionText,
      @NonNull ImageView avatarImg, @NonNull TextView commentText,
      @NonNull LinearLayout detailLayout, @NonNull TextView diarySummaryText,
      @NonNull ImageView intoImg, @NonNull TextView nikeNameText, @NonNull ImageView photoImg,
      @NonNull ImageView playImg, @NonNull TextView replyText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.actionNickText = actionNickText;
    this.actionText = actionText;
    this.avatarImg = avatarImg;
    this.commentText = commentText;
    this.detailLayout = detailLayout;
    this.diarySummaryText = diarySummaryText;
    this.intoImg = intoImg;
    this.nikeNameText = nikeNameText;
    this.photoImg = photoImg;
    this.playImg = playImg;
    this.replyText = replyText;
    this.timeText = timeText;
  }

  /**
   * Returns the same LinearLayout that bind received, typed more narrowly than the View the
   * ViewBinding interface declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the layout params written on the root in XML
   * are dropped because no container can generate them.
   */
  @NonNull
  public static ItemDiaryUnreadCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiaryUnreadCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root, not parent, and bind gets
    // the view holding the children. parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.item_diary_unread_comment, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiaryUnreadCommentBinding bind(@NonNull View rootView) {
    // Looks up each required child; on a miss, id holds the ID of the missing view.
    int id;
    // Lookups run in field order and stop at the first miss. For example, if both avatar_img and
    // time_text are absent, the block breaks at avatar_img, the exception names that view, and
    // time_text is never searched.
    missingId: {
      id = R.id.action_nick_text;
      TextView actionNickText = ViewBindings.findChildViewById(rootView, id);
      if (actionNickText == null) {
        break missingId;
      }

      id = R.id.action_text;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.avatar_img;
      ImageView avatarImg = ViewBindings.findChildViewById(rootView, id);
      if (avatarImg == null) {
        break missingId;
      }

      id = R.id.comment_text;
      TextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.detail_layout;
      LinearLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.diary_summary_text;
      TextView diarySummaryText = ViewBindings.findChildViewById(rootView, id);
      if (diarySummaryText == null) {
        break missingId;
      }

      id = R.id.into_img;
      ImageView intoImg = ViewBindings.findChildViewById(rootView, id);
      if (intoImg == null) {
        break missingId;
      }

      id = R.id.nike_name_text;
      TextView nikeNameText = ViewBindings.findChildViewById(rootView, id);
      if (nikeNameText == null) {
        break missingId;
      }

      id = R.id.photo_img;
      ImageView photoImg = ViewBindings.findChildViewById(rootView, id);
      if (photoImg == null) {
        break missingId;
      }

      id = R.id.play_img;
      ImageView playImg = ViewBindings.findChildViewById(rootView, id);
      if (playImg == null) {
        break missingId;
      }

      id = R.id.reply_text;
      TextView replyText = ViewBindings.findChildViewById(rootView, id);
      if (replyText == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded.
      return new ItemDiaryUnreadCommentBinding((LinearLayout) rootView, actionNickText, actionText,
          avatarImg, commentText, detailLayout, diarySummaryText, intoImg, nikeNameText, photoImg,
          playImg, replyText, timeText);
    }
    // getResourceName turns the numeric ID into its readable package:type/entry name, so the
    // message tells which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
