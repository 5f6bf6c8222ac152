/*
 * Binds item_album_diary_photo, whose FrameLayout root holds one TextView and one ImageView.
 * inflate inflates the layout and passes the root to bind. bind finds another_count_text, then
 * photo_img, and throws a NullPointerException naming whichever is missing first.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;

public final class ItemAlbumDiaryPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView anotherCountText;

  @NonNull
  public final ImageView photoImg;

  /**
   * Only bind calls it, after both lookups have returned non-null views.
   */
  private ItemAlbumDiaryPhotoBinding(@NonNull FrameLayout rootView,
      @NonNull TextView anotherCountText, @NonNull ImageView photoImg) {
    this.rootView = rootView;
    this.anotherCountText = anotherCountText;
    this.photoImg = photoImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumDiaryPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumDiaryPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the result the layout root; parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_album_diary_photo, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumDiaryPhotoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.another_count_text;
      TextView anotherCountText = ViewBindings.findChildViewById(rootView, id);
      if (anotherCountText == null) {
        break missingId;
      }

      // Reached only after another_count_text was found, so when both ids are absent the error
      // names another_count_text.
      id = R.id.photo_img;
      ImageView photoImg = ViewBindings.findChildViewById(rootView, id);
      if (photoImg == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new ItemAlbumDiaryPhotoBinding((FrameLayout) rootView, anotherCountText, photoImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
