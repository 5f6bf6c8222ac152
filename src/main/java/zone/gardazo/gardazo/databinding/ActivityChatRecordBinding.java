/*
 * Holds typed references to the nine views of the activity_chat_record layout under a
 * ConstraintLayout root. These include a search field, a refresh layout wrapping a RecyclerView, a
 * loading layout and a top navigation layout. The inflate overloads build the tree and pass its
 * root to bind. bind resolves every view by ID in a fixed order and builds the object only if none
 * is missing. A caller displays getRoot and then works with the public fields directly.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.widget.ClearEditText;
import zone.gardazo.gardazo.widget.LBRefreshLayout;
import zone.gardazo.gardazo.widget.TopNavigationLayout;

public final class ActivityChatRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final ConstraintLayout filterLayout;

  @NonNull
  public final FrameLayout loadingLayout;

  @NonNull
  public final TextView mediaBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LBRefreshLayout refreshLayout;

  @NonNull
  public final ClearEditText searchEd;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final TopNavigationLayout topNavLayout;

  private ActivityChatRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelBtn, @NonNull ConstraintLayout filterLayout,
      @NonNull FrameLayout loadingLayout, @NonNull TextView mediaBtn,
      @NonNull RecyclerView recyclerView, @NonNull LBRefreshLayout refreshLayout,
      @NonNull ClearEditText searchEd, @NonNull ConstraintLayout titleBar,
      @NonNull TopNavigationLayout topNavLayout) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.filterLayout = filterLayout;
    this.loadingLayout = loadingLayout;
    this.mediaBtn = mediaBtn;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.searchEd = searchEd;
    this.titleBar = titleBar;
    this.topNavLayout = topNavLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not forwarded. Inflating with true would return parent rather
    // than the layout root, and bind would then look for the nine views under the wrong view.
    View root = inflater.inflate(R.layout.activity_chat_record, parent, false);
    // A true flag with a null parent throws NullPointerException here, so callers asking to attach
    // must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatRecordBinding bind(@NonNull View rootView) {
    // On the first missing view, id keeps its ID for the error message.
    int id;
    // Views are resolved in field order. For example, if searchEd is the first one missing, id
    // ends as R.id.searchEd and titleBar and topNavLayout are never looked up.
    missingId: {
      id = R.id.cancelBtn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.filterLayout;
      ConstraintLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      FrameLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.mediaBtn;
      TextView mediaBtn = ViewBindings.findChildViewById(rootView, id);
      if (mediaBtn == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // The generic lookup result is cast to LBRefreshLayout. A view with this ID of another class
      // throws ClassCastException here rather than counting as missing.
      LBRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.searchEd;
      ClearEditText searchEd = ViewBindings.findChildViewById(rootView, id);
      if (searchEd == null) {
        break missingId;
      }

      id = R.id.titleBar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.topNavLayout;
      TopNavigationLayout topNavLayout = ViewBindings.findChildViewById(rootView, id);
      if (topNavLayout == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout, even after
      // all nine lookups succeed.
      return new ActivityChatRecordBinding((ConstraintLayout) rootView, cancelBtn, filterLayout,
          loadingLayout, mediaBtn, recyclerView, refreshLayout, searchEd, titleBar, topNavLayout);
    }
    // Only reached by a break from the block above; id still holds the ID of the first missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
