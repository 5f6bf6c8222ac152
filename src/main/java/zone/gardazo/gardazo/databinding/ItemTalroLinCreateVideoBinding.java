/*
 * Binds the item_love_circle_create_video layout, rooted in the app's CornersFrameLayout, to
 * deleteBtn, durationText and imageView fields. The inflate overloads build the tree and pass it
 * to bind. bind looks up the three children by id in that order and throws on the first missing
 * one, so a returned binding has every field set.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.widget.CornersFrameLayout;

public final class ItemTalroLinCreateVideoBinding implements ViewBinding {
  @NonNull
  private final CornersFrameLayout rootView;

  @NonNull
  public final ImageView deleteBtn;

  /**
   * Plain TextView; this binding only exposes it and sets no text, so what it shows comes from the
   * layout or the caller.
   */
  @NonNull
  public final TextView durationText;

  @NonNull
  public final ImageView imageView;

  private ItemTalroLinCreateVideoBinding(@NonNull CornersFrameLayout rootView,
      @NonNull ImageView deleteBtn, @NonNull TextView durationText, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.deleteBtn = deleteBtn;
    this.durationText = durationText;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public CornersFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTalroLinCreateVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTalroLinCreateVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_love_circle_create_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTalroLinCreateVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If durationText is absent but deleteBtn is present, the exception names durationText, since
    // lookups stop at the first failure.
    missingId: {
      id = R.id.deleteBtn;
      ImageView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.durationText;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The cast requires a CornersFrameLayout root; any other type throws ClassCastException
      // here.
      return new ItemTalroLinCreateVideoBinding((CornersFrameLayout) rootView, deleteBtn,
          durationText, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
