/*
 * Gives typed access to the item_diary_filter layout. Its five required views carry the same ids
 * as five of those in ItemDiaryBinding, without commentBtn, headerLayout, moreImg and the other
 * extras. inflate builds the tree and passes its root to bind. bind finds each child by id in turn
 * and returns a binding only if all five exist; otherwise it throws NullPointerException naming
 * the first absent id.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.widget.EllipsizeTextView;

public final class ItemDiaryFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarImg;

  @NonNull
  public final EllipsizeTextView contentText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final ImageView privateImg;

  /**
   * Reachable only from bind, after all five lookups have succeeded.
   */
  private ItemDiaryFilterBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatarImg,
      @NonNull EllipsizeTextView contentText, @NonNull TextView dateText,
      @NonNull TextView nicknameText, @NonNull ImageView privateImg) {
    this.rootView = rootView;
    this.avatarImg = avatarImg;
    this.contentText = contentText;
    this.dateText = dateText;
    this.nicknameText = nicknameText;
    this.privateImg = privateImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiaryFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent. The view is inflated detached and then added
   * with addView, so the returned binding's root is always the item_diary_filter root.
   */
  @NonNull
  public static ItemDiaryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent
) {
    View root = inflater.inflate(R.layout.item_diary_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiaryFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.avatar_img;
      ImageView avatarImg = ViewBindings.findChildViewById(rootView, id);
      if (avatarImg == null) {
        break missingId;
      }

      id = R.id.content_text;
      // The assignment casts to EllipsizeTextView, so a content_text of another class throws
      // ClassCastException instead of the missing-view error.
      EllipsizeTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.nickname_text;
      TextView nicknameText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }

      // If only private_img is absent, the four earlier checks pass and the exception names
      // private_img.
      id = R.id.private_img;
      ImageView privateImg = ViewBindings.findChildViewById(rootView, id);
      if (privateImg == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so bind must receive the layout's top view, which
      // has to be a ConstraintLayout.
      return new ItemDiaryFilterBinding((ConstraintLayout) rootView, avatarImg, contentText,
          dateText, nicknameText, privateImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
