/*
 * Binds the dialog_love_circle_comment layout to typed fields: a LinearLayout root, three
 * TextViews, a nested LinearLayout, a NestedScrollView, a RecyclerView and an LBRefreshLayout. The
 * inflate overloads build the tree from that layout and pass it to bind. bind resolves the seven
 * children by id and creates the instance only when all are present. The layout resource is
 * dialog_love_circle_comment, so changes to these views belong in that file.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.widget.LBRefreshLayout;

public final class DialogTalroLinCommentBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commentBtn;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final NestedScrollView deleteLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LBRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so every instance comes from bind with all seven views already checked.
   */
  private DialogTalroLinCommentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commentBtn, @NonNull LinearLayout commentLayout,
      @NonNull TextView commentText, @NonNull NestedScrollView deleteLayout,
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

  @NonNull
  public static DialogTalroLinCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTalroLinCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below through addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_love_circle_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTalroLinCommentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order sets which id is reported: with recyclerView and title_text both absent, the four
    // earlier lookups succeed, id is R.id.recyclerView at the break, and that name appears in the
    // message.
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
      NestedScrollView deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // LBRefreshLayout is the declared type, so a view of another class with this id throws
      // ClassCastException at this assignment.
      LBRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Only reached when all seven lookups found a view; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new DialogTalroLinCommentBinding((LinearLayout) rootView, commentBtn, commentLayout,
          commentText, deleteLayout, recyclerView, refreshLayout, titleText);
    }
    // Turns the id left by the break into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
