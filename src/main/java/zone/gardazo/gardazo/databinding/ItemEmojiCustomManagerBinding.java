/*
 * Binds the item_emoji_custom_manager layout, a ConstraintLayout root, to four child views: three
 * ImageViews and one plain View. Both inflate overloads hand the new tree to bind. bind checks
 * each child in turn and builds the instance only when all four exist; otherwise it throws
 * NullPointerException naming the first one missing.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;

public final class ItemEmojiCustomManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addImg;

  @NonNull
  public final ImageView imageView;

  /**
   * Typed as a plain View, so the lookup for mask_view accepts a widget of any class without a
   * narrower cast.
   */
  @NonNull
  public final View maskView;

  @NonNull
  public final ImageView statusImg;

  private ItemEmojiCustomManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addImg, @NonNull ImageView imageView, @NonNull View maskView,
      @NonNull ImageView statusImg) {
    this.rootView = rootView;
    this.addImg = addImg;
    this.imageView = imageView;
    this.maskView = maskView;
    this.statusImg = statusImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmojiCustomManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmojiCustomManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root rather than parent. bind
    // must receive that root to find the four children beneath it.
    View root = inflater.inflate(R.layout.item_emoji_custom_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmojiCustomManagerBinding bind(@NonNull View rootView) {
    // Looks up each required child; on a miss, id holds the ID of the missing view.
    int id;
    // The order is add_img, image_view, mask_view, then status_img. The first null among them
    // decides which ID the exception names.
    missingId: {
      id = R.id.add_img;
      ImageView addImg = ViewBindings.findChildViewById(rootView, id);
      if (addImg == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.mask_view;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.status_img;
      ImageView statusImg = ViewBindings.findChildViewById(rootView, id);
      if (statusImg == null) {
        break missingId;
      }

      return new ItemEmojiCustomManagerBinding((ConstraintLayout) rootView, addImg, imageView,
          maskView, statusImg);
    }
    // Reached only by a break, so id here names exactly the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
