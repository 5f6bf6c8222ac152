/*
 * Binds the item_dress_up_wares_divider layout, which exposes no child views, so the binding
 * carries only its FrameLayout root. With nothing to look up, bind rejects a null root and casts
 * the view it receives.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zone.gardazo.gardazo.R;

public final class ItemSyviNexWaresDividerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemSyviNexWaresDividerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSyviNexWaresDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSyviNexWaresDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dress_up_wares_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSyviNexWaresDividerBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would pass the cast and the
    // binding would hold null despite @NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than FrameLayout throws ClassCastException at this cast.
    return new ItemSyviNexWaresDividerBinding((FrameLayout) rootView);
  }
}
