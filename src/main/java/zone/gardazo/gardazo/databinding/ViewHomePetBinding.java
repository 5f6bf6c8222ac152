/*
 * Binds the view_home_pet layout: a ConstraintLayout root holding eight required children, among
 * them a MotionLayout and a PetPAGView from the widget package. inflate creates the layout and
 * forwards its root to bind; bind may also be called directly on a view inflated elsewhere.
 * Lookups happen once, and the fields are final, so later reads return the same view objects
 * without searching again.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.widget.PetPAGView;

public final class ViewHomePetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * anchorPoint, bubble1View, bubble2View and petClickView are typed as plain View, so the layout
   * may use any view class for them.
   */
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

  @NonNull
  public final View petClickView;

  @NonNull
  public final MotionLayout stateBubbleTextLayout;

  /**
   * The element under svga_img must be a PetPAGView or a subclass; otherwise the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final PetPAGView svgaImg;

  private ViewHomePetBinding(@NonNull ConstraintLayout rootView, @NonNull View anchorPoint,
      @NonNull View bubble1View, @NonNull View bubble2View, @NonNull TextView bubbleText,
      @NonNull FrameLayout bubbleTextLayout, @NonNull View petClickView,
      @NonNull MotionLayout stateBubbleTextLayout, @NonNull PetPAGView svgaImg) {
    this.rootView = rootView;
    this.anchorPoint = anchorPoint;
    this.bubble1View = bubble1View;
    this.bubble2View = bubble2View;
    this.bubbleText = bubbleText;
    this.bubbleTextLayout = bubbleTextLayout;
    this.petClickView = petClickView;
    this.stateBubbleTextLayout = stateBubbleTextLayout;
    this.svgaImg = svgaImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomePetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the layout's root are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomePetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params generated by that
    // parent, while leaving it detached until the optional addView.
    View root = inflater.inflate(R.layout.view_home_pet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomePetBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order runs from anchorPoint to svga_img. id is reassigned before every search, so
    // after a break it identifies exactly the view that was missing.
    missingId: {
      id = R.id.anchorPoint;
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

      id = R.id.bubbleText;
      TextView bubbleText = ViewBindings.findChildViewById(rootView, id);
      if (bubbleText == null) {
        break missingId;
      }

      id = R.id.bubbleTextLayout;
      FrameLayout bubbleTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (bubbleTextLayout == null) {
        break missingId;
      }

      id = R.id.pet_click_view;
      View petClickView = ViewBindings.findChildViewById(rootView, id);
      if (petClickView == null) {
        break missingId;
      }

      id = R.id.state_bubble_text_layout;
      MotionLayout stateBubbleTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateBubbleTextLayout == null) {
        break missingId;
      }

      id = R.id.svga_img;
      PetPAGView svgaImg = ViewBindings.findChildViewById(rootView, id);
      if (svgaImg == null) {
        break missingId;
      }

      // All eight children exist at this point; a rootView that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new ViewHomePetBinding((ConstraintLayout) rootView, anchorPoint, bubble1View,
          bubble2View, bubbleText, bubbleTextLayout, petClickView, stateBubbleTextLayout, svgaImg);
    }
    // Only reached through a break, when id holds the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
