/*
 * Binds the item_love_circle_comment_header layout, a ConstraintLayout root, to typed fields for
 * commentCountText, orderBtn, orderImg and orderText. Both inflate overloads build the tree and
 * pass it to bind, which finds each child by id and throws on the first missing one, so callers
 * never see a partly filled binding.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;

public final class ItemTalroLinCommentHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView commentCountText;

  /**
   * A ConstraintLayout Layer helper that spans the views it references instead of containing them,
   * so it does not act as their parent in the view tree.
   */
  @NonNull
  public final Layer orderBtn;

  @NonNull
  public final ImageView orderImg;

  @NonNull
  public final TextView orderText;

  private ItemTalroLinCommentHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView commentCountText, @NonNull Layer orderBtn, @NonNull ImageView orderImg,
      @NonNull TextView orderText) {
    this.rootView = rootView;
    this.commentCountText = commentCountText;
    this.orderBtn = orderBtn;
    this.orderImg = orderImg;
    this.orderText = orderText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTalroLinCommentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTalroLinCommentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_love_circle_comment_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTalroLinCommentHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Checked in the order commentCountText, orderBtn, orderImg, orderText; for example, if
    // orderImg and orderText are both absent, the message names orderImg.
    missingId: {
      id = R.id.commentCountText;
      TextView commentCountText = ViewBindings.findChildViewById(rootView, id);
      if (commentCountText == null) {
        break missingId;
      }

      id = R.id.orderBtn;
      Layer orderBtn = ViewBindings.findChildViewById(rootView, id);
      if (orderBtn == null) {
        break missingId;
      }

      id = R.id.orderImg;
      ImageView orderImg = ViewBindings.findChildViewById(rootView, id);
      if (orderImg == null) {
        break missingId;
      }

      id = R.id.orderText;
      TextView orderText = ViewBindings.findChildViewById(rootView, id);
      if (orderText == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type fails here with
      // ClassCastException.
      return new ItemTalroLinCommentHeaderBinding((ConstraintLayout) rootView, commentCountText,
          orderBtn, orderImg, orderText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
