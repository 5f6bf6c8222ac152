/*
 * Gives typed access to three views under the FrameLayout root of item_meida_preview:
 * currentSelectView, an ImageView and maskView. Both inflate overloads end in bind. bind finds
 * each view by id beneath the root and stops at the first one that is absent, throwing a
 * NullPointerException that carries that id's resource name. Otherwise it builds the binding with
 * the root cast to FrameLayout.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;

public final class ItemMeidaPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so no particular view subclass is required under current_select_view or
   * mask_view.
   */
  @NonNull
  public final View currentSelectView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final View maskView;

  private ItemMeidaPreviewBinding(@NonNull FrameLayout rootView, @NonNull View currentSelectView,
      @NonNull ImageView imageView, @NonNull View maskView) {
    this.rootView = rootView;
    this.currentSelectView = currentSelectView;
    this.imageView = imageView;
    this.maskView = maskView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeidaPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeidaPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent but attach false resolves layout params from the parent without adding the
    // view. A null parent combined with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.item_meida_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeidaPreviewBinding bind(@NonNull View rootView) {
    // id keeps the first missing view's id for the error below.
    int id;
    // Here the FrameLayout cast happens only in the final constructor call. Missing ids are
    // therefore reported before a root of the wrong class is.
    missingId: {
      id = R.id.current_select_view;
      View currentSelectView = ViewBindings.findChildViewById(rootView, id);
      if (currentSelectView == null) {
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

      return new ItemMeidaPreviewBinding((FrameLayout) rootView, currentSelectView, imageView,
          maskView);
    }
    // A layout lacking only mask_view passes the first two checks and leaves id at R.id.mask_view.
    // The message then ends with id/mask_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
