/*
 * Binds the view_interactions layout by inflating it straight into a caller-supplied parent and
 * treating that parent as the root. bind then looks up three children beneath the parent:
 * fallingContainer and two PAGViews. As a result, getRoot returns the parent rather than a view
 * created by inflation.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.libpag.PAGView;

import zone.gardazo.gardazo.R;

public final class ViewInteractionsBinding implements ViewBinding {
  /**
   * Typed as View, so bind accepts any root without a cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout fallingContainer;

  @NonNull
  public final PAGView pagBgView;

  @NonNull
  public final PAGView pagView;

  private ViewInteractionsBinding(@NonNull View rootView, @NonNull FrameLayout fallingContainer,
      @NonNull PAGView pagBgView, @NonNull PAGView pagView) {
    this.rootView = rootView;
    this.fallingContainer = fallingContainer;
    this.pagBgView = pagBgView;
    this.pagView = pagView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInteractionsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly despite @NonNull, because this form cannot work without a parent: the
    // inflated views are added to it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, so no addView step follows.
    inflater.inflate(R.layout.view_interactions, parent);
    // bind receives parent, not the inflated root, and searches beneath it.
    return bind(parent);
  }

  @NonNull
  public static ViewInteractionsBinding bind(@NonNull View rootView) {
    int id;
    // Checks run fallingContainer, pagBgView, then pagView, and the first one missing is named in
    // the exception.
    missingId: {
      id = R.id.fallingContainer;
      FrameLayout fallingContainer = ViewBindings.findChildViewById(rootView, id);
      if (fallingContainer == null) {
        break missingId;
      }

      id = R.id.pagBgView;
      PAGView pagBgView = ViewBindings.findChildViewById(rootView, id);
      if (pagBgView == null) {
        break missingId;
      }

      id = R.id.pagView;
      PAGView pagView = ViewBindings.findChildViewById(rootView, id);
      if (pagView == null) {
        break missingId;
      }

      return new ViewInteractionsBinding(rootView, fallingContainer, pagBgView, pagView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
