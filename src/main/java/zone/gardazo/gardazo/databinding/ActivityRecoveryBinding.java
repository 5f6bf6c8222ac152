/*
 * Binds the activity_recovery layout, whose root is a ConstraintLayout, to seven typed child
 * references, two of which are nested ConstraintLayouts. The inflate overloads build the tree and
 * pass it to bind. bind finds each child in a fixed order and calls the private constructor only
 * when all seven are present. Otherwise it throws, naming the first ID that was not found.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.widget.StatusBarPaddingLayout;

public final class ActivityRecoveryBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns the concrete ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView orderBtn;

  @NonNull
  public final ConstraintLayout recoverySevenLayout;

  @NonNull
  public final TextView recoverySevenTitleText;

  @NonNull
  public final ConstraintLayout recoverySpaceLayout;

  @NonNull
  public final TextView recoverySpaceTitleText;

  @NonNull
  public final StatusBarPaddingLayout statusBarPaddingLayout;

  @NonNull
  public final ImageView titleImg;

  /**
   * Private, so every instance has passed bind's checks; the constructor itself only stores the
   * references.
   */
  private ActivityRecoveryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView orderBtn,
      @NonNull ConstraintLayout recoverySevenLayout,
      @NonNull TextView recoverySevenTitleText,
      @NonNull ConstraintLayout recoverySpaceLayout,
      @NonNull TextView recoverySpaceTitleText,
      @NonNull StatusBarPaddingLayout statusBarPaddingLayout, @NonNull ImageView titleImg) {
    this.rootView = rootView;
    this.orderBtn = orderBtn;
    this.recoverySevenLayout = recoverySevenLayout;
    this.recoverySevenTitleText = recoverySevenTitleText;
    this.recoverySpaceLayout = recoverySpaceLayout;
    this.recoverySpaceTitleText = recoverySpaceTitleText;
    this.statusBarPaddingLayout = statusBarPaddingLayout;
    this.titleImg = titleImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecoveryBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is left detached, without parent layout params, for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. The parent, if any, only supplies layout params,
    // and the attachment below is separate so that bind receives the layout root and not the
    // parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.activity_recovery, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws after the root has been added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityRecoveryBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves the failing ID in it. For example, if
      // orderBtn is found but recoverySevenLayout is not, the message names recoverySevenLayout,
      // and the remaining five views are never looked up.
      id = R.id.orderBtn;
      TextView orderBtn = ViewBindings.findChildViewById(rootView, id);
      if (orderBtn == null) {
        break missingId;
      }

      id = R.id.recoverySevenLayout;
      ConstraintLayout recoverySevenLayout = ViewBindings.findChildViewById(rootView, id);
      if (recoverySevenLayout == null) {
        break missingId;
      }

      id = R.id.recoverySevenTitleText;
      TextView recoverySevenTitleText = ViewBindings.findChildViewById(rootView, id);
      if (recoverySevenTitleText == null) {
        break missingId;
      }

      id = R.id.recoverySpaceLayout;
      ConstraintLayout recoverySpaceLayout = ViewBindings.findChildViewById(rootView, id);
      if (recoverySpaceLayout == null) {
        break missingId;
      }

      id = R.id.recoverySpaceTitleText;
      TextView recoverySpaceTitleText = ViewBindings.findChildViewById(rootView, id);
      if (recoverySpaceTitleText == null) {
        break missingId;
      }

      id = R.id.statusBarPaddingLayout;
      StatusBarPaddingLayout statusBarPaddingLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusBarPaddingLayout == null) {
        break missingId;
      }

      id = R.id.titleImg;
      ImageView titleImg = ViewBindings.findChildViewById(rootView, id);
      if (titleImg == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast requires the layout's root element
      // to be a ConstraintLayout; otherwise it throws ClassCastException.
      return new ActivityRecoveryBinding((ConstraintLayout) rootView, orderBtn,
          recoverySevenLayout, recoverySevenTitleText, recoverySpaceLayout, recoverySpaceTitleText,
          statusBarPaddingLayout, titleImg);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
