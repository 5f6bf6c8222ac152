/*
 * Binds the wish item layout, all under a LinearLayout root: an avatar, content and date texts, a
 * more image, a complete text, and a completed row with its image and text. Both inflate overloads
 * funnel into bind, which looks up the eight views by ID. The binding is constructed only after
 * every one is found; otherwise a NullPointerException names the first missing resource.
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

/** View binding of item_wish.xml. */
public final class ItemWishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatarImg;

  @NonNull
  public final TextView completeText;

  @NonNull
  public final ImageView completedImg;

  @NonNull
  public final LinearLayout completedLayout;

  @NonNull
  public final TextView completedText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ImageView moreImg;

  private ItemWishBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarImg, @NonNull TextView completeText, @NonNull ImageView completedImg, @NonNull LinearLayout completedLayout, @NonNull TextView completedText, @NonNull TextView contentText, @NonNull TextView dateText, @NonNull ImageView moreImg) {
    this.rootView = rootView;
    this.avatarImg = avatarImg;
    this.completeText = completeText;
    this.completedImg = completedImg;
    this.completedLayout = completedLayout;
    this.completedText = completedText;
    this.contentText = contentText;
    this.dateText = dateText;
    this.moreImg = moreImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and false, so the item is not attached and gets no layout params from a
   * list or container.
   */
  @NonNull
  public static ItemWishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so the parent can shape layout params without receiving the
   * view. addView attaches it only when attachToParent is true, and then parent must not be null.
   */
  @NonNull
  public static ItemWishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_wish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWishBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id first, so a break carries the failing ID out of the block. For
    // example, if avatarImg, complete_text and completed_img are found but completed_layout is
    // not, the exception names completed_layout and the remaining four IDs are never searched.
    missingId: {
      id = R.id.avatarImg;
      ImageView avatarImg = ViewBindings.findChildViewById(rootView, id);
      if (avatarImg == null) {
        break missingId;
      }

      id = R.id.complete_text;
      TextView completeText = ViewBindings.findChildViewById(rootView, id);
      if (completeText == null) {
        break missingId;
      }

      id = R.id.completed_img;
      ImageView completedImg = ViewBindings.findChildViewById(rootView, id);
      if (completedImg == null) {
        break missingId;
      }

      id = R.id.completed_layout;
      LinearLayout completedLayout = ViewBindings.findChildViewById(rootView, id);
      if (completedLayout == null) {
        break missingId;
      }

      id = R.id.completed_text;
      TextView completedText = ViewBindings.findChildViewById(rootView, id);
      if (completedText == null) {
        break missingId;
      }

      id = R.id.contentText;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.moreImg;
      ImageView moreImg = ViewBindings.findChildViewById(rootView, id);
      if (moreImg == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, which throws ClassCastException for any other root type.
      return new ItemWishBinding((LinearLayout) rootView, avatarImg, completeText, completedImg, completedLayout, completedText, contentText, dateText, moreImg);
    }
    // getResourceName resolves the ID held in id into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
