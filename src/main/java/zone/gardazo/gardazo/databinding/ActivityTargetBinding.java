/*
 * Binds the views of the activity_target layout so callers reach them through typed final fields
 * instead of repeated lookups. Both inflate overloads build the view tree from that layout and
 * hand its root to bind. bind resolves thirteen child views by ID, stops at the first one that is
 * absent, and otherwise returns one instance holding them all plus the root. Nothing changes after
 * construction, so every field points at the same view for the binding's whole lifetime.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.widget.LBRefreshLayout;
import zone.gardazo.gardazo.widget.TopNavigationLayout;

public final class ActivityTargetBinding implements ViewBinding {
  /**
   * Top-level view of the layout; bind casts it to ConstraintLayout, so the layout's root element
   * must be that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addBtn;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final View bgColorView;

  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final ConstraintLayout headerBgLayout;

  @NonNull
  public final LinearLayout headerTextLayout;

  @NonNull
  public final LBRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout stateBtn;

  @NonNull
  public final TextView stateText;

  @NonNull
  public final RecyclerView targetRecycler;

  @NonNull
  public final FrameLayout titleBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TopNavigationLayout topNavLayout;

  /**
   * Private so that instances only come from bind, which has already checked that every argument
   * is non-null.
   */
  private ActivityTargetBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView addBtn,
      @NonNull ImageView backBtn, @NonNull View bgColorView, @NonNull ImageView bgImg,
      @NonNull ConstraintLayout headerBgLayout, @NonNull LinearLayout headerTextLayout,
      @NonNull LBRefreshLayout refreshLayout, @NonNull LinearLayout stateBtn,
      @NonNull TextView stateText, @NonNull RecyclerView targetRecycler,
      @NonNull FrameLayout titleBar, @NonNull TextView titleText,
      @NonNull TopNavigationLayout topNavLayout) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.backBtn = backBtn;
    this.bgColorView = bgColorView;
    this.bgImg = bgImg;
    this.headerBgLayout = headerBgLayout;
    this.headerTextLayout = headerTextLayout;
    this.refreshLayout = refreshLayout;
    this.stateBtn = stateBtn;
    this.stateText = stateText;
    this.targetRecycler = targetRecycler;
    this.titleBar = titleBar;
    this.titleText = titleText;
    this.topNavLayout = topNavLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTargetBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent, so the root's own layout_ attributes from XML have no
    // container to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching while still letting a non-null parent supply
    // layout parameters for the root; attaching, when asked for, happens on the next step.
    View root = inflater.inflate(R.layout.activity_target, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTargetBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labelled block, which skips the constructor call and
    // lands on the error path below with id still holding the ID that was not found.
    missingId: {
      // Each ID is stored in id before its lookup, so after a break the variable names the first
      // missing view. For example, if add_btn is found but back_btn is not, the exception reports
      // back_btn's resource name and later views are never searched.
      id = R.id.add_btn;
      ImageView addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bg_color_view;
      View bgColorView = ViewBindings.findChildViewById(rootView, id);
      if (bgColorView == null) {
        break missingId;
      }

      id = R.id.bg_img;
      ImageView bgImg = ViewBindings.findChildViewById(rootView, id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.header_bg_layout;
      ConstraintLayout headerBgLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerBgLayout == null) {
        break missingId;
      }

      id = R.id.header_text_layout;
      LinearLayout headerTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerTextLayout == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      LBRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.state_btn;
      LinearLayout stateBtn = ViewBindings.findChildViewById(rootView, id);
      if (stateBtn == null) {
        break missingId;
      }

      id = R.id.state_text;
      TextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      id = R.id.target_recycler;
      RecyclerView targetRecycler = ViewBindings.findChildViewById(rootView, id);
      if (targetRecycler == null) {
        break missingId;
      }

      id = R.id.title_bar;
      FrameLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.top_nav_layout;
      TopNavigationLayout topNavLayout = ViewBindings.findChildViewById(rootView, id);
      if (topNavLayout == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // the passed root is not a ConstraintLayout.
      return new ActivityTargetBinding((ConstraintLayout) rootView, addBtn, backBtn, bgColorView,
          bgImg, headerBgLayout, headerTextLayout, refreshLayout, stateBtn, stateText,
          targetRecycler, titleBar, titleText, topNavLayout);
    }
    // Turns the numeric ID into its full package:type/entry resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
