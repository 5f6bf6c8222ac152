/*
 * Holds typed references to the two views of the activity_desktop_image_more layout: a
 * ConstraintLayout row and its SwitchCompat. The inflate overloads build the tree and hand its
 * root to bind. bind finds both views by ID and throws if either is missing. getRoot returns the
 * LinearLayout root.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;

public final class ActivityDesktopImageMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout syncSelfLayout;

  @NonNull
  public final SwitchCompat syncSelfSwitch;

  private ActivityDesktopImageMoreBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout syncSelfLayout, @NonNull SwitchCompat syncSelfSwitch) {
    this.rootView = rootView;
    this.syncSelfLayout = syncSelfLayout;
    this.syncSelfSwitch = syncSelfSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDesktopImageMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDesktopImageMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so the returned view is the layout root that bind expects. Attaching to
    // parent is done separately below.
    View root = inflater.inflate(R.layout.activity_desktop_image_more, parent, false);
    // Requires a non-null parent when true; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDesktopImageMoreBinding bind(@NonNull View rootView) {
    // On the first missing view, id keeps its ID for the error message.
    int id;
    // With only two lookups, a missing syncSelfLayout leaves id as R.id.syncSelfLayout, and
    // syncSelfSwitch is never checked.
    missingId: {
      id = R.id.syncSelfLayout;
      ConstraintLayout syncSelfLayout = ViewBindings.findChildViewById(rootView, id);
      if (syncSelfLayout == null) {
        break missingId;
      }

      id = R.id.syncSelfSwitch;
      SwitchCompat syncSelfSwitch = ViewBindings.findChildViewById(rootView, id);
      if (syncSelfSwitch == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityDesktopImageMoreBinding((LinearLayout) rootView, syncSelfLayout,
          syncSelfSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
