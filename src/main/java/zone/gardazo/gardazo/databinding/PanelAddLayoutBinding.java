/*
 * Wraps a layout with no bound child views; its content is inflated straight into a
 * caller-supplied parent, which then serves as the root.
 */
package zone.gardazo.gardazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import zone.gardazo.gardazo.R;

/** View binding of panel_add_layout.xml. */
public final class PanelAddLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private PanelAddLayoutBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is checked explicitly because the annotation is not enforced at runtime. The
   * two-argument inflate adds the layout to parent, so the binding's root is parent itself.
   */
  @NonNull
  public static PanelAddLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.panel_add_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static PanelAddLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new PanelAddLayoutBinding(rootView);
  }
}
