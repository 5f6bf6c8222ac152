/*
 * Gives typed access to the two images, the state row and its text, and the ViewPager2 of the
 * dialog_chat_background_preview layout, whose root is a ConstraintLayout. inflate creates the
 * view tree and hands it to bind, which collects each required child by id. bind returns a binding
 * only when all five are present; otherwise it throws, naming the first missing id.
 */
package zone.lovebook.lovebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import zone.lovebook.lovebook.R;

public final class DialogChatBackgroundPreviewBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot returns that type rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView borderImg;

  @NonNull
  public final ImageView coinImg;

  @NonNull
  public final LinearLayout stateLayout;

  @NonNull
  public final TextView stateText;

  @NonNull
  public final ViewPager2 viewPager;

  private DialogChatBackgroundPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView borderImg, @NonNull ImageView coinImg, @NonNull LinearLayout stateLayout,
      @NonNull TextView stateText, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.borderImg = borderImg;
    this.coinImg = coinImg;
    this.stateLayout = stateLayout;
    this.stateText = stateText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChatBackgroundPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChatBackgroundPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is passed only for layout params; the view is attached separately so
    // that bind always receives the inflated root.
    View root = inflater.inflate(R.layout.dialog_chat_background_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChatBackgroundPreviewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    // Each lookup searches below rootView only and never matches the root's own id, so view_pager
    // must be a descendant.
    missingId: {
      id = R.id.border_img;
      ImageView borderImg = ViewBindings.findChildViewById(rootView, id);
      if (borderImg == null) {
        break missingId;
      }

      id = R.id.coin_img;
      ImageView coinImg = ViewBindings.findChildViewById(rootView, id);
      if (coinImg == null) {
        break missingId;
      }

      id = R.id.state_layout;
      LinearLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.state_text;
      TextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, after all
      // lookups have succeeded.
      return new DialogChatBackgroundPreviewBinding((ConstraintLayout) rootView, borderImg, coinImg,
          stateLayout, stateText, viewPager);
    }
    // Reached only through a break, so id is the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
