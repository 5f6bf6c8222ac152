/*
 * Holds direct references to the sixteen required views of the activity_diary layout, rooted in a
 * CoordinatorLayout. inflate builds the tree from the layout resource, optionally adds it to a
 * parent, and always passes the root to bind. bind looks each child up by id in declaration order
 * and builds the binding only if every lookup succeeds. If one fails, it throws a
 * NullPointerException carrying the resource name of the first id not found, and the views checked
 * after it are never searched.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.widget.CornersFrameLayout;
import zone.gardazo.gardazo.widget.LBRefreshLayout;
import zone.gardazo.gardazo.widget.StatusBarPaddingLayout;

public final class ActivityDiaryBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, whose return type is narrowed to CoordinatorLayout so callers
   * get the coordinator API without casting.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView addBtn;

  @NonNull
  public final ImageView cancelBtn;

  @NonNull
  public final LinearLayout changeCoverBtn;

  @NonNull
  public final CornersFrameLayout contentLayout;

  @NonNull
  public final ImageView coverImg;

  @NonNull
  public final RecyclerView diaryRecycler;

  @NonNull
  public final NestedScrollView expandMaskLayout;

  /**
   * Declared as a plain View, so callers see only View methods on it, whatever widget the layout
   * places under this id.
   */
  @NonNull
  public final View expandMaskView;

  @NonNull
  public final ImageView filterBtn;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final LBRefreshLayout refreshLayout;

  @NonNull
  public final StatusBarPaddingLayout titleBarLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView unreadCountText;

  @NonNull
  public final LinearLayout unreadLayout;

  private ActivityDiaryBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView addBtn,
      @NonNull ImageView cancelBtn, @NonNull LinearLayout changeCoverBtn,
      @NonNull CornersFrameLayout contentLayout, @NonNull ImageView coverImg,
      @NonNull RecyclerView diaryRecycler, @NonNull NestedScrollView expandMaskLayout,
      @NonNull View expandMaskView, @NonNull ImageView filterBtn,
      @NonNull ConstraintLayout headerLayout, @NonNull LBRefreshLayout refreshLayout,
      @NonNull StatusBarPaddingLayout titleBarLayout, @NonNull TextView titleText,
      @NonNull ConstraintLayout topLayout, @NonNull TextView unreadCountText,
      @NonNull LinearLayout unreadLayout) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.cancelBtn = cancelBtn;
    this.changeCoverBtn = changeCoverBtn;
    this.contentLayout = contentLayout;
    this.coverImg = coverImg;
    this.diaryRecycler = diaryRecycler;
    this.expandMaskLayout = expandMaskLayout;
    this.expandMaskView = expandMaskView;
    this.filterBtn = filterBtn;
    this.headerLayout = headerLayout;
    this.refreshLayout = refreshLayout;
    this.titleBarLayout = titleBarLayout;
    this.titleText = titleText;
    this.topLayout = topLayout;
    this.unreadCountText = unreadCountText;
    this.unreadLayout = unreadLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with a null parent and no attaching; the returned root has no layout
   * params from a container.
   */
  @NonNull
  public static ActivityDiaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false on purpose, so bind always receives the layout's own root
    // rather than the parent that the inflater would otherwise return.
    View root = inflater.inflate(R.layout.activity_diary, parent, false);
    // Requires a non-null parent when true; a null parent here ends in a NullPointerException from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiaryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each failed lookup exits the block with id set to that view's id; if titleText and
    // unreadLayout were both absent, the message would name titleText because it is checked first.
    missingId: {
      id = R.id.addBtn;
      // findChildViewById looks only below rootView, so a root that itself carried one of these
      // ids would not satisfy the check.
      ImageView addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      ImageView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.changeCoverBtn;
      LinearLayout changeCoverBtn = ViewBindings.findChildViewById(rootView, id);
      if (changeCoverBtn == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      CornersFrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.coverImg;
      ImageView coverImg = ViewBindings.findChildViewById(rootView, id);
      if (coverImg == null) {
        break missingId;
      }

      id = R.id.diaryRecycler;
      RecyclerView diaryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (diaryRecycler == null) {
        break missingId;
      }

      id = R.id.expandMaskLayout;
      NestedScrollView expandMaskLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandMaskLayout == null) {
        break missingId;
      }

      id = R.id.expandMaskView;
      // Because the expected type is View, this check passes for any view that carries the id.
      View expandMaskView = ViewBindings.findChildViewById(rootView, id);
      if (expandMaskView == null) {
        break missingId;
      }

      id = R.id.filterBtn;
      ImageView filterBtn = ViewBindings.findChildViewById(rootView, id);
      if (filterBtn == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      LBRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.titleBarLayout;
      StatusBarPaddingLayout titleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleBarLayout == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.unreadCountText;
      TextView unreadCountText = ViewBindings.findChildViewById(rootView, id);
      if (unreadCountText == null) {
        break missingId;
      }

      id = R.id.unreadLayout;
      LinearLayout unreadLayout = ViewBindings.findChildViewById(rootView, id);
      if (unreadLayout == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout; any other root type raises a ClassCastException
      // here, after all sixteen lookups have passed.
      return new ActivityDiaryBinding((CoordinatorLayout) rootView, addBtn, cancelBtn,
          changeCoverBtn, contentLayout, coverImg, diaryRecycler, expandMaskLayout, expandMaskView,
          filterBtn, headerLayout, refreshLayout, titleBarLayout, titleText, topLayout,
          unreadCountText, unreadLayout);
    }
    // Only reachable via a break, so id names the first missing view; getResourceName turns it
    // into the full package:type/entry name shown in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
