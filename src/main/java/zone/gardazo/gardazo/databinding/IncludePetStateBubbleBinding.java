/*
 * Binds the five child views of include_pet_state_bubble, a MotionLayout-rooted layout with an
 * anchor point, two bubble views and a TextView inside a FrameLayout. inflate inflates the layout
 * and delegates to bind. bind looks up each id in order and builds an instance only when all five
 * are found; otherwise it throws, naming the first missing id.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;

public final class IncludePetStateBubbleBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final View anchorPoint;

  @NonNull
  public final View bubble1View;

  @NonNull
  public final View bubble2View;

  @NonNull
  public final TextView bubbleText;

  @NonNull
  public final FrameLayout bubbleTextLayout;

  /**
   * Private; only bind calls it, after every argument has been checked for null.
   */
  private IncludePetStateBubbleBinding(@NonNull MotionLayout rootView, @NonNull View anchorPoint,
      @NonNull View bubble1View, @NonNull View bubble2View, @NonNull TextView bubbleText,
      @NonNull FrameLayout bubbleTextLayout) {
    this.rootView = rootView;
    this.anchorPoint = anchorPoint;
    this.bubble1View = bubble1View;
    this.bubble2View = bubble2View;
    this.bubbleText = bubbleText;
    this.bubbleTextLayout = bubbleTextLayout;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePetStateBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePetStateBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take its layout params from parent,
    // while the returned view stays the layout root and not parent.
    View root = inflater.inflate(R.layout.include_pet_state_bubble, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePetStateBubbleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.anchor_point;
      // Example: if anchor_point and bubble1_view are found but bubble2_view is not, id holds
      // R.id.bubble2_view when the break runs, and bubble_text and bubble_text_layout are never
      // checked.
      View anchorPoint = ViewBindings.findChildViewById(rootView, id);
      if (anchorPoint == null) {
        break missingId;
      }

      id = R.id.bubble1_view;
      View bubble1View = ViewBindings.findChildViewById(rootView, id);
      if (bubble1View == null) {
        break missingId;
      }

      id = R.id.bubble2_view;
      View bubble2View = ViewBindings.findChildViewById(rootView, id);
      if (bubble2View == null) {
        break missingId;
      }

      id = R.id.bubble_text;
      TextView bubbleText = ViewBindings.findChildViewById(rootView, id);
      if (bubbleText == null) {
        break missingId;
      }

      id = R.id.bubble_text_layout;
      FrameLayout bubbleTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (bubbleTextLayout == null) {
        break missingId;
      }

      // The cast requires rootView to be a MotionLayout; any other root type throws
      // ClassCastException.
      return new IncludePetStateBubbleBinding((MotionLayout) rootView, anchorPoint, bubble1View,
          bubble2View, bubbleText, bubbleTextLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
