/*
 * Binds the dialog_permission layout to typed fields: a FrameLayout root holding a title TextView
 * and a content TextView. inflate builds the view tree and passes its root to bind. bind looks up
 * both children and throws with the missing ID's name if either is absent.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;

public final class DialogPermissionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The field name follows the tv_cotnent ID exactly as bind looks it up.
   */
  @NonNull
  public final TextView tvCotnent;

  @NonNull
  public final TextView tvTitle;

  private DialogPermissionBinding(@NonNull FrameLayout rootView, @NonNull TextView tvCotnent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvCotnent = tvCotnent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens below, so bind receives this
    // layout's root.
    View root = inflater.inflate(R.layout.dialog_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID name.
    int id;
    // tv_cotnent is checked first, so if both views are missing the error names that ID.
    missingId: {
      id = R.id.tv_cotnent;
      TextView tvCotnent = ViewBindings.findChildViewById(rootView, id);
      if (tvCotnent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a FrameLayout.
      return new DialogPermissionBinding((FrameLayout) rootView, tvCotnent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
