/*
 * Binds the views of the R.layout.activity_love_circle_details layout, a LinearLayout holding an
 * LBRefreshLayout with a RecyclerView, comment controls, a delete area and a title. Both inflate
 * methods end in bind, which checks the seven required IDs in order and only then builds the
 * object. Every public field is therefore non-null once an instance exists. A missing view, or a
 * root that is not a LinearLayout, makes bind throw instead.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.widget.LBRefreshLayout;

public final class ActivityTalroLinDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commentBtn;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LBRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Called only from bind with views that are already checked; it stores them and does nothing
   * else.
   */
  private ActivityTalroLinDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commentBtn, @NonNull LinearLayout commentLayout,
      @NonNull TextView commentText, @NonNull LinearLayout deleteLayout,
      @NonNull RecyclerView recyclerView, @NonNull LBRefreshLayout refreshLayout,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.commentBtn = commentBtn;
    this.commentLayout = commentLayout;
    this.commentText = commentText;
    this.deleteLayout = deleteLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so root-level layout_ attributes produce no LayoutParams and the
   * result stays detached.
   */
  @NonNull
  public static ActivityTalroLinDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTalroLinDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's root rather than
    // parent. When parent is given it still supplies LayoutParams. If attachToParent is true and
    // parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_love_circle_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTalroLinDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to that lookup's ID. For example, a layout
    // with no delete_layout breaks after three successful lookups and reports R.id.delete_layout.
    missingId: {
      id = R.id.comment_btn;
      TextView commentBtn = ViewBindings.findChildViewById(rootView, id);
      if (commentBtn == null) {
        break missingId;
      }

      id = R.id.comment_layout;
      LinearLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.comment_text;
      TextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.delete_layout;
      LinearLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // The result type is inferred as LBRefreshLayout, so a view under refresh_layout of another
      // class throws ClassCastException here instead of taking the missing-ID path.
      LBRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Only this cast checks the root's class; it fails with ClassCastException if the root is
      // not a LinearLayout.
      return new ActivityTalroLinDetailsBinding((LinearLayout) rootView, commentBtn,
          commentLayout, commentText, deleteLayout, recyclerView, refreshLayout, titleText);
    }
    // Runs only after a break and turns the numeric ID into its package-qualified resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
