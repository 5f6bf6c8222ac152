/*
 * Holds typed references to the views of the diary filter layout, found once by id. inflate
 * inflates the layout, attaches it to the parent only when asked, and then calls bind. bind looks
 * up each required view under the root and builds the binding, or throws naming the first id it
 * cannot find. getRoot returns the root LinearLayout.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.libpag.PAGView;
import zone.gardazo.gardazo.widget.LBRefreshLayout;

import zone.gardazo.gardazo.R;

/** View binding of activity_diary_filter.xml. */
public final class ActivityDiaryFilterBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final FrameLayout loadingLayout;

  @NonNull
  public final PAGView pagView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LBRefreshLayout refreshLayout;

  @NonNull
  public final EditText searchEd;

  /**
   * Private, so instances come only from bind.
   */
  private ActivityDiaryFilterBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelBtn, @NonNull LinearLayout filterLayout, @NonNull FrameLayout loadingLayout, @NonNull PAGView pagView, @NonNull RecyclerView recyclerView, @NonNull LBRefreshLayout refreshLayout, @NonNull EditText searchEd) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.filterLayout = filterLayout;
    this.loadingLayout = loadingLayout;
    this.pagView = pagView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.searchEd = searchEd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiaryFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller places the root, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiaryFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching even when attaching is asked, so bind always gets the layout's
    // own root. The parent is then added by hand and must be non-null.
    View root = inflater.inflate(R.layout.activity_diary_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiaryFilterBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so breaking out of this block leaves id holding the missing
    // view's id.
    missingId: {
      id = R.id.cancelBtn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.filterLayout;
      LinearLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      FrameLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.pagView;
      PAGView pagView = ViewBindings.findChildViewById(rootView, id);
      if (pagView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      LBRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.searchEd;
      EditText searchEd = ViewBindings.findChildViewById(rootView, id);
      if (searchEd == null) {
        break missingId;
      }

      // The root is cast, so a root that is not a LinearLayout throws ClassCastException.
      return new ActivityDiaryFilterBinding((LinearLayout) rootView, cancelBtn, filterLayout, loadingLayout, pagView, recyclerView, refreshLayout, searchEd);
    }
    // A layout without the search field throws with the full resource name of R.id.searchEd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
