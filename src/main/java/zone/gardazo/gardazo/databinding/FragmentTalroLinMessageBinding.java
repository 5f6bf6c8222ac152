/*
 * Binds the fragment_love_circle_message layout, whose root is itself an LBRefreshLayout, to typed
 * references. bind looks up only recycler_view. The refresh layout is not searched for but taken
 * from the root by a cast, so rootView and refreshLayout refer to the same object.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.widget.LBRefreshLayout;

public final class FragmentTalroLinMessageBinding implements ViewBinding {
  /**
   * Typed as LBRefreshLayout, so getRoot returns the refresh layout directly, without a cast at
   * the call site.
   */
  @NonNull
  private final LBRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LBRefreshLayout refreshLayout;

  private FragmentTalroLinMessageBinding(@NonNull LBRefreshLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull LBRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LBRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTalroLinMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTalroLinMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_love_circle_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTalroLinMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById skips the view it is
      // given. A root of another class throws ClassCastException here, before the binding exists.
      LBRefreshLayout refreshLayout = (LBRefreshLayout) rootView;

      return new FragmentTalroLinMessageBinding((LBRefreshLayout) rootView, recyclerView,
          refreshLayout);
    }
    // Only recycler_view can reach this point, since it is the one lookup in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
