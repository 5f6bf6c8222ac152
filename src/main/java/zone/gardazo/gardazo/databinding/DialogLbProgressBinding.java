/*
 * Binds the dialog_lb_progress layout, whose FrameLayout root holds a single required PAGView.
 * With only one view to find, bind checks it directly instead of using a labeled block, then hands
 * both views to the private constructor.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.libpag.PAGView;

import zone.gardazo.gardazo.R;

public final class DialogLbProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PAGView pagView;

  private DialogLbProgressBinding(@NonNull FrameLayout rootView, @NonNull PAGView pagView) {
    this.rootView = rootView;
    this.pagView = pagView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLbProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLbProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through addView, so attachToParent set to true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_lb_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLbProgressBinding bind(@NonNull View rootView) {
    // A view with id pagView that is not a PAGView fails this assignment with ClassCastException.
    PAGView pagView = ViewBindings.findChildViewById(rootView, R.id.pagView);
    if (pagView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.pagView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the layout root is not a FrameLayout.
    return new DialogLbProgressBinding((FrameLayout) rootView, pagView);
  }
}
