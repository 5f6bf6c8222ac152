/*
 * Binds the activity_base_serch layout: a LinearLayout root with six required children. inflate
 * builds the tree and passes the root to bind. bind looks the children up in a fixed order and
 * either returns a fully populated binding or throws, naming the first ID it could not find.
 * getRoot returns the LinearLayout that bind received.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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

public final class ActivityBaseSerchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final ProgressBar loadingView;

  /**
   * This class and ClearEditText come from the project's widget package; the views with these IDs
   * must be those classes or subclasses, or bind throws ClassCastException.
   */
  @NonNull
  public final LBRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout searchBar;

  @NonNull
  public final ClearEditText searchEd;

  @NonNull
  public final RecyclerView searchRv;

  /**
   * Private, and reachable only from bind after all six lookups succeed.
   */
  private ActivityBaseSerchBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelBtn,
      @NonNull ProgressBar loadingView, @NonNull LBRefreshLayout refreshLayout,
      @NonNull ConstraintLayout searchBar, @NonNull ClearEditText searchEd,
      @NonNull RecyclerView searchRv) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.loadingView = loadingView;
    this.refreshLayout = refreshLayout;
    this.searchBar = searchBar;
    this.searchEd = searchEd;
    this.searchRv = searchRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseSerchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseSerchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the return value is the inflated root rather than parent. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_base_serch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseSerchBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the ID of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.cancelBtn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.loadingView;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // Each ID only needs to exist somewhere under the root, at any depth; if an ID occurs on
      // more than one descendant, only one of those views is bound.
      LBRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.searchBar;
      ConstraintLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.searchEd;
      ClearEditText searchEd = ViewBindings.findChildViewById(rootView, id);
      if (searchEd == null) {
        break missingId;
      }

      id = R.id.searchRv;
      RecyclerView searchRv = ViewBindings.findChildViewById(rootView, id);
      if (searchRv == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; getRoot then returns it with that type.
      return new ActivityBaseSerchBinding((LinearLayout) rootView, cancelBtn, loadingView,
          refreshLayout, searchBar, searchEd, searchRv);
    }
    // id holds the ID of the failed lookup; for example, if only searchRv is missing, the first
    // five checks pass and the message ends with package:id/searchRv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
