/*
 * Binds the fragment_guide layout to its FrameLayout root and a single ImageView looked up by
 * gui_img. Inflation and direct binding both finish in bind, which either builds the binding or
 * throws NullPointerException naming the missing ID.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zone.gardazo.gardazo.R;

public final class FragmentGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView guiImg;

  private FragmentGuideBinding(@NonNull FrameLayout rootView, @NonNull ImageView guiImg) {
    this.rootView = rootView;
    this.guiImg = guiImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_guide, parent, false);
    // attachToParent true needs a non-null parent, since addView is then called on it; the
    // one-argument inflate passes false, so a null parent is fine there.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gui_img;
      // findChildViewById searches the descendants of rootView but not rootView itself, so the
      // image must sit inside the FrameLayout.
      ImageView guiImg = ViewBindings.findChildViewById(rootView, id);
      if (guiImg == null) {
        break missingId;
      }

      return new FragmentGuideBinding((FrameLayout) rootView, guiImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
