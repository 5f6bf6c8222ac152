/*
 * Gives typed access to the views of the activity_photo_album layout under a LinearLayout root.
 * inflate builds the tree and sends its root to bind, which finds the seven required children by
 * id and throws a NullPointerException naming the first one absent. Only when all seven are
 * present does bind create an instance through the private constructor. The instance holds a
 * RecyclerView, three ImageViews, a top FrameLayout, and the NetworkErrorView and LBRefreshLayout
 * widgets as final fields.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.widget.LBRefreshLayout;
import zone.gardazo.gardazo.widget.NetworkErrorView;

public final class ActivityPhotoAlbumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView albumRecycler;

  @NonNull
  public final ImageView cancelBtn;

  @NonNull
  public final ImageView collectionBtn;

  @NonNull
  public final ImageView desktopImagesBtn;

  /**
   * The views with these ids must be of exactly these classes. The generic result of
   * findChildViewById is assigned to these types, so a view of another class with the same id
   * causes a ClassCastException.
   */
  @NonNull
  public final NetworkErrorView networkErrorView;

  @NonNull
  public final LBRefreshLayout refreshLayout;

  @NonNull
  public final FrameLayout topLayout;

  private ActivityPhotoAlbumBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView albumRecycler, @NonNull ImageView cancelBtn,
      @NonNull ImageView collectionBtn, @NonNull ImageView desktopImagesBtn,
      @NonNull NetworkErrorView networkErrorView, @NonNull LBRefreshLayout refreshLayout,
      @NonNull FrameLayout topLayout) {
    this.rootView = rootView;
    this.albumRecycler = albumRecycler;
    this.cancelBtn = cancelBtn;
    this.collectionBtn = collectionBtn;
    this.desktopImagesBtn = desktopImagesBtn;
    this.networkErrorView = networkErrorView;
    this.refreshLayout = refreshLayout;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout parameters only, and attaching happens afterwards through addView.
   * A true attachToParent therefore needs a non-null parent, because addView is called on it.
   */
  @NonNull
  public static ActivityPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_photo_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoAlbumBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Checks run from album_recycler to top_layout. If, say, collection_btn is missing, id is left
    // at R.id.collection_btn and the message names it even when later views are missing too.
    missingId: {
      id = R.id.album_recycler;
      RecyclerView albumRecycler = ViewBindings.findChildViewById(rootView, id);
      if (albumRecycler == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      ImageView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.collection_btn;
      ImageView collectionBtn = ViewBindings.findChildViewById(rootView, id);
      if (collectionBtn == null) {
        break missingId;
      }

      id = R.id.desktop_images_btn;
      ImageView desktopImagesBtn = ViewBindings.findChildViewById(rootView, id);
      if (desktopImagesBtn == null) {
        break missingId;
      }

      id = R.id.network_error_view;
      NetworkErrorView networkErrorView = ViewBindings.findChildViewById(rootView, id);
      if (networkErrorView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      LBRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.top_layout;
      FrameLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The cast of rootView fails with ClassCastException if the root is not a LinearLayout, even
      // when all seven children were found.
      return new ActivityPhotoAlbumBinding((LinearLayout) rootView, albumRecycler, cancelBtn,
          collectionBtn, desktopImagesBtn, networkErrorView, refreshLayout, topLayout);
    }
    // The name is resolved through the resources of rootView itself, so it reads in
    // package:type/entry form, for example ending in id/collection_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
