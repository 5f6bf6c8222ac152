/*
 * Wraps the view_home_wish layout, whose ConstraintLayout root must contain an ImageView under
 * bottleView; the binding exposes that view and the root.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;

public final class ViewHomeWishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bottleView;

  private ViewHomeWishBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bottleView) {
    this.rootView = rootView;
    this.bottleView = bottleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeWishBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so nothing is attached and no parent-derived layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeWishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept detached here so that root is the view handed to bind; with attachToParent true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.view_home_wish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeWishBinding bind(@NonNull View rootView) {
    int id;
    // id is recorded before the lookup so the exception below can name bottleView if it is
    // missing.
    missingId: {
      id = R.id.bottleView;
      ImageView bottleView = ViewBindings.findChildViewById(rootView, id);
      if (bottleView == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ViewHomeWishBinding((ConstraintLayout) rootView, bottleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
