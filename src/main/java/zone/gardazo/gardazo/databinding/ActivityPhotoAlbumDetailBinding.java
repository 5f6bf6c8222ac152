/*
 * Gives the activity_photo_album_detail layout typed, final references to its root
 * CoordinatorLayout and fourteen child views, so callers reach them without their own lookups.
 * Both inflate methods end in bind, and bind can also be called directly on an already inflated
 * root. bind looks up the children in a fixed order and throws at the first one it cannot find.
 * Only when every lookup succeeds does it cast the root and pass all the views to the private
 * constructor, so a built binding never holds a null view.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.widget.LBRefreshLayout;
import zone.gardazo.gardazo.widget.StatusBarPaddingLayout;

public final class ActivityPhotoAlbumDetailBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it typed as the layout's top-level
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView addBtn;

  @NonNull
  public final TextView albumNameText;

  @NonNull
  public final TextView albumPhotoCountText;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView cancelBtn;

  @NonNull
  public final ImageView coverImg;

  @NonNull
  public final RecyclerView diaryRecycle;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView moreBtn;

  @NonNull
  public final LBRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FrameLayout topLayout;

  @NonNull
  public final StatusBarPaddingLayout topNavLayout;

  /**
   * Reached only from bind, after each view was found, so it stores the references without
   * checking them again.
   */
  private ActivityPhotoAlbumDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView addBtn, @NonNull TextView albumNameText,
      @NonNull TextView albumPhotoCountText, @NonNull AppBarLayout appBarLayout,
      @NonNull ImageView cancelBtn, @NonNull ImageView coverImg,
      @NonNull RecyclerView diaryRecycle, @NonNull ConstraintLayout headerLayout,
      @NonNull ImageView moreBtn, @NonNull LBRefreshLayout refreshLayout,
      @NonNull LinearLayout titleLayout, @NonNull TextView titleText,
      @NonNull FrameLayout topLayout, @NonNull StatusBarPaddingLayout topNavLayout) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.albumNameText = albumNameText;
    this.albumPhotoCountText = albumPhotoCountText;
    this.appBarLayout = appBarLayout;
    this.cancelBtn = cancelBtn;
    this.coverImg = coverImg;
    this.diaryRecycle = diaryRecycle;
    this.headerLayout = headerLayout;
    this.moreBtn = moreBtn;
    this.refreshLayout = refreshLayout;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
    this.topLayout = topLayout;
    this.topNavLayout = topNavLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same view object that bind received, cast to CoordinatorLayout, so callers need
    // no cast of their own.
    return rootView;
  }

  @NonNull
  public static ActivityPhotoAlbumDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is not
    // attached anywhere; the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoAlbumDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets LayoutInflater build layout params that match the container, while
    // attachToRoot false makes inflate return the layout's own root rather than the parent, which
    // bind needs.
    View root = inflater.inflate(R.layout.activity_photo_album_detail, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly after
    // inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoAlbumDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The ID of each lookup is written to id before the search. A failed check jumps past the
    // return with id still holding that ID. For example, if both add_btn and more_btn are absent,
    // the message names add_btn, because it is checked first.
    missingId: {
      id = R.id.add_btn;
      // findChildViewById searches the views under rootView, and each result is cast to the
      // declared type.
      ImageView addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.album_name_text;
      TextView albumNameText = ViewBindings.findChildViewById(rootView, id);
      if (albumNameText == null) {
        break missingId;
      }

      id = R.id.album_photo_count_text;
      TextView albumPhotoCountText = ViewBindings.findChildViewById(rootView, id);
      if (albumPhotoCountText == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      ImageView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.cover_img;
      ImageView coverImg = ViewBindings.findChildViewById(rootView, id);
      if (coverImg == null) {
        break missingId;
      }

      id = R.id.diary_recycle;
      RecyclerView diaryRecycle = ViewBindings.findChildViewById(rootView, id);
      if (diaryRecycle == null) {
        break missingId;
      }

      id = R.id.header_layout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.more_btn;
      ImageView moreBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      LBRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.top_layout;
      FrameLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.top_nav_layout;
      StatusBarPaddingLayout topNavLayout = ViewBindings.findChildViewById(rootView, id);
      if (topNavLayout == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null. The cast assumes the layout root
      // is a CoordinatorLayout; any other root type fails here with a ClassCastException.
      return new ActivityPhotoAlbumDetailBinding((CoordinatorLayout) rootView, addBtn,
          albumNameText, albumPhotoCountText, appBarLayout, cancelBtn, coverImg, diaryRecycle,
          headerLayout, moreBtn, refreshLayout, titleLayout, titleText, topLayout, topNavLayout);
    }
    // Turns the integer ID into its readable resource name of the form package:id/name, so the
    // error says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never gets a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
