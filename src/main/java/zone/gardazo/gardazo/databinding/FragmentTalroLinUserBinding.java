/*
 * Binds the fragment_love_circle_user layout, a ConstraintLayout root, to its RecyclerView, its
 * LBRefreshLayout and a ConstraintLayout found by user_not_found_layout. Inflation and direct
 * binding both run through bind, which resolves the three IDs in order and builds the binding only
 * when all of them are present. Unlike the message binding, the refresh layout here is a child
 * found by ID rather than the root.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.widget.LBRefreshLayout;

public final class FragmentTalroLinUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LBRefreshLayout refreshLayout;

  /**
   * A second ConstraintLayout, separate from rootView. It is found beneath the root, and
   * findChildViewById never returns the root itself, so the two fields never refer to the same
   * view.
   */
  @NonNull
  public final ConstraintLayout userNotFoundLayout;

  private FragmentTalroLinUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull LBRefreshLayout refreshLayout,
      @NonNull ConstraintLayout userNotFoundLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.userNotFoundLayout = userNotFoundLayout;
  }

  /**
   * Returns the ConstraintLayout root; the refresh layout is reached through refreshLayout, not
   * through getRoot.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTalroLinUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTalroLinUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. attachToRoot stays false, so the returned view is
    // the ConstraintLayout root that bind casts.
    View root = inflater.inflate(R.layout.fragment_love_circle_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTalroLinUserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      LBRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.user_not_found_layout;
      ConstraintLayout userNotFoundLayout = ViewBindings.findChildViewById(rootView, id);
      if (userNotFoundLayout == null) {
        break missingId;
      }

      // All three lookups succeeded. The cast also requires fragment_love_circle_user to have a
      // ConstraintLayout at its top, or it throws ClassCastException.
      return new FragmentTalroLinUserBinding((ConstraintLayout) rootView, recyclerView,
          refreshLayout, userNotFoundLayout);
    }
    // If only the last lookup fails, the message reads "Missing required view with ID:
    // zone.gardazo.gardazo:id/user_not_found_layout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
