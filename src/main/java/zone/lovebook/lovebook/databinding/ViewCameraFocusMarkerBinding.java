/*
 * Binds the view_camera_focus_marker layout, which exposes no child views, so the binding holds
 * only its FrameLayout root. The inflate overloads build the tree and pass it to bind, which
 * rejects a null root and casts it.
 */
package zone.lovebook.lovebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zone.lovebook.lovebook.R;

public final class ViewCameraFocusMarkerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ViewCameraFocusMarkerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCameraFocusMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCameraFocusMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; a true flag with a null parent fails in addView.
    View root = inflater.inflate(R.layout.view_camera_focus_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCameraFocusMarkerBinding bind(@NonNull View rootView) {
    // A null root would pass the cast and be stored, so it is rejected here with a message naming
    // the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    return new ViewCameraFocusMarkerBinding((FrameLayout) rootView);
  }
}
