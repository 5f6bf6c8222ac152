/*
 * Binds the item_love_circle_create_image layout, rooted in the app's CornersFrameLayout, to a
 * deleteBtn and an imageView field. Both inflate overloads build the tree and pass it to bind,
 * which looks up the two children by id and throws if either is missing, so returned fields are
 * never null.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.widget.CornersFrameLayout;

public final class ItemTalroLinCreateImageBinding implements ViewBinding {
  /**
   * getRoot returns this with its CornersFrameLayout type, so callers reach that class's own
   * methods without casting.
   */
  @NonNull
  private final CornersFrameLayout rootView;

  @NonNull
  public final ImageView deleteBtn;

  @NonNull
  public final ImageView imageView;

  private ItemTalroLinCreateImageBinding(@NonNull CornersFrameLayout rootView,
      @NonNull ImageView deleteBtn, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.deleteBtn = deleteBtn;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public CornersFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTalroLinCreateImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTalroLinCreateImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_love_circle_create_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTalroLinCreateImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.deleteBtn;
      ImageView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast throws ClassCastException if the root
      // is not a CornersFrameLayout.
      return new ItemTalroLinCreateImageBinding((CornersFrameLayout) rootView, deleteBtn,
          imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
