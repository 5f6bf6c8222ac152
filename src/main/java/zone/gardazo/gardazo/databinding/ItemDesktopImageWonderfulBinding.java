/*
 * Gives typed access to the item_desktop_image_wonderful layout: a ConstraintLayout root with two
 * TextViews, an ImageView and a CardView, each required. inflate creates the tree and passes the
 * root to bind. bind finds every child by id and returns the binding when all are present;
 * otherwise it throws NullPointerException with the name of the first missing id.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;

public final class ItemDesktopImageWonderfulBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView sendDateTv;

  @NonNull
  public final TextView sendNameTv;

  @NonNull
  public final ImageView wonderfulImg;

  @NonNull
  public final CardView wonderfulImgFrame;

  /**
   * Private, so instances come only from bind, after every reference has been checked against
   * null.
   */
  private ItemDesktopImageWonderfulBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView sendDateTv, @NonNull TextView sendNameTv, @NonNull ImageView wonderfulImg,
      @NonNull CardView wonderfulImgFrame) {
    this.rootView = rootView;
    this.sendDateTv = sendDateTv;
    this.sendNameTv = sendNameTv;
    this.wonderfulImg = wonderfulImg;
    this.wonderfulImgFrame = wonderfulImgFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDesktopImageWonderfulBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The one-argument overload calls this with a null parent and false, giving a detached root with
   * no parent-derived layout parameters.
   */
  @NonNull
  public static ItemDesktopImageWonderfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_desktop_image_wonderful, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent here throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDesktopImageWonderfulBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.send_date_tv;
      TextView sendDateTv = ViewBindings.findChildViewById(rootView, id);
      if (sendDateTv == null) {
        break missingId;
      }

      id = R.id.send_name_tv;
      TextView sendNameTv = ViewBindings.findChildViewById(rootView, id);
      if (sendNameTv == null) {
        break missingId;
      }

      id = R.id.wonderful_img;
      ImageView wonderfulImg = ViewBindings.findChildViewById(rootView, id);
      if (wonderfulImg == null) {
        break missingId;
      }

      id = R.id.wonderful_img_frame;
      // The assignment casts the found view, so a view with this id that is not a CardView throws
      // ClassCastException here rather than being reported as missing.
      CardView wonderfulImgFrame = ViewBindings.findChildViewById(rootView, id);
      if (wonderfulImgFrame == null) {
        break missingId;
      }

      // The root is cast, not looked up, so bind must be given the layout's top view, which must
      // itself be a ConstraintLayout.
      return new ItemDesktopImageWonderfulBinding((ConstraintLayout) rootView, sendDateTv,
          sendNameTv, wonderfulImg, wonderfulImgFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
