/*
 * Gives typed access to the views of the activity_photo_album_cover_select layout under a
 * LinearLayout root. bind looks up five required children by id and throws a NullPointerException
 * naming the first absent one; otherwise it passes them to the private constructor. inflate builds
 * the tree and forwards its root to bind.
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
import zone.gardazo.gardazo.widget.LBRefreshHeader;
import zone.gardazo.gardazo.widget.LBRefreshLayout;

public final class ActivityPhotoAlbumCoverSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancelBtn;

  @NonNull
  public final RecyclerView diaryRecycle;

  /**
   * findChildViewById searches the whole tree below the root. The header is therefore found
   * wherever it sits, as long as it carries the id header.
   */
  @NonNull
  public final LBRefreshHeader header;

  @NonNull
  public final LBRefreshLayout refreshLayout;

  @NonNull
  public final FrameLayout titleLayout;

  private ActivityPhotoAlbumCoverSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cancelBtn, @NonNull RecyclerView diaryRecycle,
      @NonNull LBRefreshHeader header, @NonNull LBRefreshLayout refreshLayout,
      @NonNull FrameLayout titleLayout) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.diaryRecycle = diaryRecycle;
    this.header = header;
    this.refreshLayout = refreshLayout;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoAlbumCoverSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent. Inflation itself never attaches, so the
   * returned binding always wraps the layout root rather than the parent.
   */
  @NonNull
  public static ActivityPhotoAlbumCoverSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_photo_album_cover_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoAlbumCoverSelectBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Stops at the first miss in field order. With cancel_btn and diary_recycle present but header
    // absent, id ends at R.id.header.
    missingId: {
      id = R.id.cancel_btn;
      ImageView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.diary_recycle;
      RecyclerView diaryRecycle = ViewBindings.findChildViewById(rootView, id);
      if (diaryRecycle == null) {
        break missingId;
      }

      id = R.id.header;
      LBRefreshHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      LBRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the given root is not a LinearLayout, even when
      // all five children were found.
      return new ActivityPhotoAlbumCoverSelectBinding((LinearLayout) rootView, cancelBtn,
          diaryRecycle, header, refreshLayout, titleLayout);
    }
    // The message carries the full resource name, so a missing header is reported as an entry
    // ending in id/header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
