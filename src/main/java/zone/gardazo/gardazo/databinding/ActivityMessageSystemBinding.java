/*
 * Wraps the views of the activity_message_system layout so callers reach them as typed fields
 * instead of repeated id lookups. Either inflate overload builds the layout, adds it to a parent
 * on request, and hands the root to bind. bind looks up five ids in a fixed order and creates the
 * object only when every lookup succeeds. The first id that is missing ends the search and is
 * named in the thrown exception, so an instance never holds a null view.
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

public final class ActivityMessageSystemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final RecyclerView messageRecycler;

  @NonNull
  public final NetworkErrorView networkErrorLayout;

  @NonNull
  public final LBRefreshLayout refreshLayout;

  @NonNull
  public final FrameLayout titleLayout;

  private ActivityMessageSystemBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
      @NonNull RecyclerView messageRecycler, @NonNull NetworkErrorView networkErrorLayout,
      @NonNull LBRefreshLayout refreshLayout, @NonNull FrameLayout titleLayout) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.messageRecycler = messageRecycler;
    this.networkErrorLayout = networkErrorLayout;
    this.refreshLayout = refreshLayout;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageSystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for it, but attaching is always
    // false here, so the view is added once, below, and only when asked; attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_message_system, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageSystemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break leaves id holding the id that was not found, so the code after the block reports
    // the first missing view. For example, if backBtn is found and message_recycler is not, the
    // message ends with the resource name of message_recycler, in the form
    // package:id/message_recycler.
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.message_recycler;
      RecyclerView messageRecycler = ViewBindings.findChildViewById(rootView, id);
      if (messageRecycler == null) {
        break missingId;
      }

      id = R.id.network_error_layout;
      NetworkErrorView networkErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (networkErrorLayout == null) {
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

      // The layout's root must be a LinearLayout; any other root type throws ClassCastException
      // here even when all five ids were found.
      return new ActivityMessageSystemBinding((LinearLayout) rootView, backBtn, messageRecycler,
          networkErrorLayout, refreshLayout, titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
