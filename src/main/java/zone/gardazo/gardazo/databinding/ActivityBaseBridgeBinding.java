/*
 * Binds the activity_base_bridge layout. inflate creates the view tree and hands the root to bind,
 * which checks nine child IDs in turn and builds the instance only if all of them resolve. The
 * root is stored twice: once as the private rootView behind getRoot and once as the public root
 * field, and both refer to the same ConstraintLayout. A failed lookup ends in a
 * NullPointerException naming the missing ID.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.widget.StatusBarPaddingLayout;

public final class ActivityBaseBridgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final View maskView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The same object as rootView. It is taken from the root directly rather than looked up, so no
   * ID check guards it.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Typed as StatusBarPaddingLayout, so the view with ID titleBar must be that class or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final StatusBarPaddingLayout titleBar;

  @NonNull
  public final LinearLayout titleBarLeftContainer;

  @NonNull
  public final LinearLayout titleBarRightContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FrameLayout videoLayout;

  @NonNull
  public final FrameLayout webContainer;

  private ActivityBaseBridgeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBtn,
      @NonNull View maskView, @NonNull ProgressBar progressBar, @NonNull ConstraintLayout root,
      @NonNull StatusBarPaddingLayout titleBar, @NonNull LinearLayout titleBarLeftContainer,
      @NonNull LinearLayout titleBarRightContainer, @NonNull TextView titleText,
      @NonNull FrameLayout videoLayout, @NonNull FrameLayout webContainer) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.maskView = maskView;
    this.progressBar = progressBar;
    this.root = root;
    this.titleBar = titleBar;
    this.titleBarLeftContainer = titleBarLeftContainer;
    this.titleBarRightContainer = titleBarRightContainer;
    this.titleText = titleText;
    this.videoLayout = videoLayout;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseBridgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseBridgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout root; passing parent
    // still lets the root's layout_ attributes resolve against it.
    View root = inflater.inflate(R.layout.activity_base_bridge, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseBridgeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the ID of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.backBtn;
      // Returns null both when no descendant carries the ID and when rootView is not a ViewGroup,
      // so a root that is not a ViewGroup fails here and backBtn is named.
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.maskView;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // This cast runs before the titleBar lookup. A root that is not a ConstraintLayout therefore
      // throws ClassCastException here, before any later missing ID could be reported.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.titleBar;
      StatusBarPaddingLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.titleBarLeftContainer;
      LinearLayout titleBarLeftContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleBarLeftContainer == null) {
        break missingId;
      }

      id = R.id.titleBarRightContainer;
      LinearLayout titleBarRightContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleBarRightContainer == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.videoLayout;
      FrameLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.webContainer;
      FrameLayout webContainer = ViewBindings.findChildViewById(rootView, id);
      if (webContainer == null) {
        break missingId;
      }

      // rootView is cast a second time and yields the same object as root, so getRoot() and root
      // are interchangeable.
      return new ActivityBaseBridgeBinding((ConstraintLayout) rootView, backBtn, maskView,
          progressBar, root, titleBar, titleBarLeftContainer, titleBarRightContainer, titleText,
          videoLayout, webContainer);
    }
    // Reached only through a break, while id still holds the failing ID; for example, a missing
    // webContainer, which is the last check, gives package:id/webContainer in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
